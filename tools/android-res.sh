#!/usr/bin/env bash
# Android build step for a plain Maven + Robolectric build (run by exec-maven-plugin
# in generate-sources, after dependency:build-classpath wrote the AAR lists).
#   1. unzips every AAR that Maven resolved (in Maven's classpath order)
#   2. puts each AAR's classes.jar and libs/*.jar into target/classes
#      (test-scope AARs, e.g. androidx.test:monitor, into target/test-classes)
#   3. runs Debian's aapt over the app's res/ plus every AAR's res/ -> R.java for the
#      app package and every AAR package, and a resource apk for Robolectric
#   4. writes com/android/tools/test_config.properties for Robolectric
# Usage: android-res.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=$1
T=$2
FRAMEWORK_APK=${FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml

# package="..." of a manifest (the R package of the app or library)
manifest_package() { sed -n 's/^\(.*[[:space:]]\)\{0,1\}package="\([^"]*\)".*/\2/p' "$1" 2>/dev/null | head -n 1 || true; }
APP_PKG=$(manifest_package "$MANIFEST")

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: '$tool' missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_APK" ] || { echo "android-res.sh: $FRAMEWORK_APK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/robolectric"

res_args=(-S "$BASE/src/main/res")   # the app first: with aapt the first -S wins
asset_args=()
if [ -d "$BASE/src/main/assets" ]; then asset_args+=(-A "$BASE/src/main/assets"); fi
pkgs=()
n=0

# $1 = file written by dependency:build-classpath (':'-separated .aar paths), $2 = where classes go
unpack_list() {
  local list=$1 dest=$2 with_res=$3 aar dir jar
  [ -s "$list" ] || return 0
  mapfile -t aars < <(tr ':' '\n' < "$list")
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    n=$((n + 1))
    dir=$T/aar/$(printf '%02d' "$n")-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
    if [ "$with_res" = yes ]; then
      if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res_args+=(-S "$dir/res"); fi
      if [ -n "$(ls -A "$dir/assets" 2>/dev/null)" ]; then asset_args+=(-A "$dir/assets"); fi
      pkgs+=("$(manifest_package "$dir/AndroidManifest.xml")")
    fi
  done
}
unpack_list "$T/aar-main.txt" "$T/classes" yes
unpack_list "$T/aar-test.txt" "$T/test-classes" no

extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -e '' -e "$APP_PKG" | sort -u | paste -sd: - || true)

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_APK" \
  -J "$T/generated-sources/r" \
  -F "$T/robolectric/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/robolectric/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: $n AARs unpacked, $(( ${#res_args[@]} / 2 )) res dirs through aapt, R for $APP_PKG + $(printf '%s' "$extra" | tr ':' '\n' | grep -c . || true) library packages"
