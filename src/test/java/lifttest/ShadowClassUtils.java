/*
 * Lists, for ARouter's route loading, every class that sits directly in the given package,
 * gathered from each class-path root that holds the package, whether a directory or a jar.
 * Subpackages are left out, and a root that lists no files adds nothing.
 */
package lifttest;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part of ARouter's start: Robolectric has no dex to scan, so the route classes are listed from the class path. */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        // getResources yields one URL for each root holding the package, such as the compiled
        // classes folder and each jar.
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // list() returns null when the path cannot be read, so that case is treated as an
                // empty folder.
                String[] files = new File(url.toURI()).list();
                for (String file : files == null ? new String[0] : files) {
                    // Drops the six characters of .class, so Foo.class in package a.b gives
                    // a.b.Foo.
                    if (file.endsWith(".class")) names.add(packageName + "." + file.substring(0, file.length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Keeps only entries directly under the package. With dir a/b, a/b/C.class is
                    // kept, while a/b/c/D.class has another slash after the prefix and is skipped.
                    if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }
}
