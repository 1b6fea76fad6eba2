// Stand-in for the lift-maintenance backend (test scope): the state the stand-in server keeps, seeded from seed.json.
package liftserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Users, tokens, captchas, lifts, plans, faults, messages, applications, inspections and files, kept in memory. */
public class State {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"), MIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] TYPES = {"", "半月", "季度", "半年", "年度"};
    private static final Pattern REL = Pattern.compile("@(-?\\d+)( \\d\\d:\\d\\d)?");

    final String base;
    final JsonObject rules, splash, version, pages;
    public final List<JsonObject> companies, users, housings, elevators, plans, faults, inspections, brands, models, reasons, checklist;
    public final List<JsonObject> messages = new ArrayList<>(), applies = new ArrayList<>(), feedback = new ArrayList<>(), crashes = new ArrayList<>(), signIns = new ArrayList<>();
    public final Map<String, Long> tokens = new HashMap<>(), upTokens = new HashMap<>();
    public final Map<String, String> captchas = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    long nextId = 10000;

    State(String base) throws IOException {
        this.base = base;
        JsonObject seed;
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = resolve(new JsonParser().parse(r)).getAsJsonObject();
        }
        rules = seed.getAsJsonObject("rules");
        splash = seed.getAsJsonObject("splash");
        version = seed.getAsJsonObject("version");
        pages = seed.getAsJsonObject("pages");
        companies = list(seed, "companies");
        users = list(seed, "users");
        housings = list(seed, "housings");
        elevators = list(seed, "elevators");
        plans = list(seed, "plans");
        faults = list(seed, "faults");
        inspections = list(seed, "inspections");
        brands = list(seed, "brands");
        models = list(seed, "models");
        reasons = list(seed, "reasons");
        checklist = list(seed, "checklist");
        if (seed.has("messages")) messages.addAll(list(seed, "messages"));
        for (JsonObject p : plans) {
            p.addProperty("companyId", l(elevator(l(p, "elevatorId")), "maintainCompanyId"));
            if (!p.has("iswb")) p.addProperty("iswb", 0);
            if (!p.has("createTime")) p.addProperty("createTime", s(p, "planDate") + " 00:00");
            if (p.has("results"))
                for (Map.Entry<String, JsonElement> x : p.getAsJsonObject("results").entrySet())
                    addItem(p, Long.parseLong(x.getKey()), x.getValue().getAsInt(), "");
            if (p.has("repairLogs"))
                for (JsonObject it : items(p))
                    if (p.getAsJsonObject("repairLogs").has(s(it, "projectId"))) {
                        it.add("logList", p.getAsJsonObject("repairLogs").get(s(it, "projectId")));
                        it.addProperty("isMaintain", "0");
                    }
            if (done(p) && s(p, "safetyOfficerConfirmTime").isEmpty()) planDone(p);
            else if (!done(p) && days(s(p, "planDate"), today()) >= -i(rules, "earlyDays")) planAssigned(p);
        }
        for (JsonObject f : faults) {
            if (i(f, "breakdownStatus") == 0) faultAssigned(f);
            if (i(f, "breakdownStatus") == 6) faultReported(f);
        }
    }

    // ---- seed loading: relative dates and the files the seed names ----

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), resolve(x.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x));
            return a;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        String s = e.getAsString();
        Matcher m = REL.matcher(s);
        if (m.matches())
            return new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(m.group(1))).format(DAY) + (m.group(2) == null ? "" : m.group(2)));
        if (s.startsWith("files/")) return new JsonPrimitive(base + "files/" + makeFile(s.substring(6)));
        if (s.startsWith("attach/")) {
            // attachments are saved under url.substring(32): the file name must start at character 32
            String prefix = base + "files/";
            return new JsonPrimitive(prefix + makeFile("attach".substring(0, Math.max(1, Math.min(6, 31 - prefix.length()))) + "/" + s.substring(7)));
        }
        return e;
    }

    private String makeFile(String key) {
        String name = key.substring(key.lastIndexOf('/') + 1);
        if (!files.containsKey(key)) files.put(key, key.endsWith(".png") ? png(name) : key.endsWith(".pdf") ? pdf(name) : zip(name));
        return key;
    }

    private static byte[] png(String name) {
        int rgb = name.hashCode() & 0x9f9f9f | 0x404040, w = 64, h = 64, row = 1 + 3 * w;
        byte[] raw = new byte[h * row];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int k = y * row + 1 + 3 * x;
                raw[k] = (byte) (rgb >> 16);
                raw[k + 1] = (byte) (rgb >> 8);
                raw[k + 2] = (byte) rgb;
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 72 720 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] obj = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Resources<</Font<</F1 5 0 R>>>>/Contents 4 0 R>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[obj.length];
        for (int k = 0; k < obj.length; k++) {
            off[k] = b.length();
            b.append(k + 1).append(" 0 obj\n").append(obj[k]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(obj.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<</Size ").append(obj.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] zip(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("README.txt"));
            z.write(name.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- small helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        try {
            return Long.parseLong(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], j(kv[k + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject find(List<JsonObject> list, String key, Object v) {
        String sv = String.valueOf(v);
        for (JsonObject o : list) if (s(o, key).equals(sv)) return o;
        return null;
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    static String now() {
        return LocalDateTime.now().format(MIN);
    }

    /** Days from the date of a to the date of b (both "yyyy-MM-dd..."). */
    static long days(String a, String b) {
        return ChronoUnit.DAYS.between(LocalDate.parse(a.substring(0, 10)), LocalDate.parse(b.substring(0, 10)));
    }

    static long minutes(String a, String b) {
        if (a.length() < 16 || b.length() < 16) return 0;
        return ChronoUnit.MINUTES.between(LocalDateTime.parse(a, MIN), LocalDateTime.parse(b, MIN));
    }

    static boolean inRange(String time, String start, String end) {
        String d = time.length() >= 10 ? time.substring(0, 10) : time;
        return !d.isEmpty() && (start.isEmpty() || d.compareTo(start) >= 0) && (end.isEmpty() || d.compareTo(end) <= 0 || d.startsWith(end));
    }

    static List<JsonObject> page(List<JsonObject> rows, long spage, int size) {
        int from = (int) Math.max(0, (Math.max(spage, 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    static List<JsonObject> where(List<JsonObject> rows, java.util.function.Predicate<JsonObject> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    JsonObject user(long id) {
        return find(users, "userId", id);
    }

    JsonObject elevator(long id) {
        return find(elevators, "elevatorId", id);
    }

    JsonObject housing(JsonObject elevator) {
        return find(housings, "housingId", l(elevator, "housingId"));
    }

    JsonObject company(long id) {
        return find(companies, "id", id);
    }

    String login(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, l(u, "userId"));
        return t;
    }

    void logout(JsonObject u) {
        tokens.values().removeIf(id -> id == l(u, "userId"));
    }

    String code(String purpose, String mobile) {
        String c = String.format("%06d", random.nextInt(1000000));
        captchas.put(purpose + ":" + mobile, c);
        System.out.println("[liftserver] captcha (" + purpose + ") for " + mobile + ": " + c);
        return c;
    }

    JsonObject userView(JsonObject u, String token) {
        return o("userId", l(u, "userId"), "userAccount", s(u, "userAccount"), "name", s(u, "name"), "company", s(company(l(u, "companyId")), "name"),
                "adminUnitId", s(u, "companyId"), "userType", s(u, "userType"), "accessToken", token, "examineStatus", l(u, "examineStatus"),
                "ifRead", s(u, "ifRead"), "pushId", s(u, "pushId"), "portrait", s(u, "portrait"), "workLicense", s(u, "workLicense"),
                "workLicenseFront", s(u, "workLicenseFront"), "workLicenseBehind", s(u, "workLicenseBehind"), "startTime", s(u, "startTime"),
                "endTime", s(u, "endTime"), "safetyOfficerNumber", s(u, "safetyOfficerNumber"));
    }

    /** Lifts a user sees: a worker those of his company, a safety officer those of his property company, the institute all. */
    boolean visible(JsonObject u, JsonObject e) {
        int t = i(u, "userType");
        long c = l(u, "companyId");
        return t == 3 || c != 0 && c == (t == 2 ? l(housing(e), "propertyCompanyId") : l(e, "maintainCompanyId"));
    }

    List<JsonObject> officers(JsonObject e) {
        return where(users, u -> i(u, "userType") == 2 && l(u, "companyId") == l(housing(e), "propertyCompanyId"));
    }

    String label(JsonObject e) {
        return s(housing(e), "houseName") + s(e, "elevatorName");
    }

    JsonObject liftView(JsonObject e) {
        JsonObject h = housing(e), v = e.getAsJsonObject("info").deepCopy();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject("files").entrySet()) v.add(x.getKey(), x.getValue());
        for (String k : new String[]{"registrationCertificateFile", "fixedInspectioFile", "certificateFile", "reportFile"}) if (!v.has(k)) v.addProperty(k, "");
        if (!v.has("isConfirmReport")) v.addProperty("isConfirmReport", 0);
        JsonObject extra = o("elevatorId", l(e, "elevatorId"), "elevator_name", s(e, "elevatorName"), "elevatorName", s(e, "elevatorName"),
                "elevatorRegisterCode", s(e, "elevatorRegisterCode"), "registerCode", s(e, "elevatorRegisterCode"), "twoDimensionCode", s(e, "twoDimensionCode"),
                "elevatorType", s(e, "elevatorType"), "buildingName", s(e, "buildingName"), "housingName", s(h, "houseName"), "address", s(h, "housingAddress"),
                "propertyCompanyName", s(company(l(h, "propertyCompanyId")), "name"), "wbUnitName", s(company(l(e, "maintainCompanyId")), "name"),
                "nextAnnualInspectionTime", s(e, "nextAnnualInspectionTime"));
        for (Map.Entry<String, JsonElement> x : extra.entrySet()) v.add(x.getKey(), x.getValue());
        return v;
    }

    // ---- maintenance plans ----

    static boolean done(JsonObject p) {
        return i(p, "maintainStatus") == 1 || i(p, "maintainStatus") == 3;
    }

    /** 0 to do, 1 done, 2 overdue, 3 done after overdue, 4 may be done early. */
    int status(JsonObject p) {
        if (done(p)) return i(p, "maintainStatus");
        long d = days(s(p, "planDate"), today());
        return d > i(rules, "graceDays") ? 2 : d < 0 && -d <= i(rules, "earlyDays") ? 4 : 0;
    }

    JsonObject plan(long id) {
        return find(plans, "planId", id);
    }

    JsonObject createPlan(JsonObject e, int type, String date, long userId) {
        JsonObject p = o("planId", nextId++, "elevatorId", l(e, "elevatorId"), "maintainType", type, "planDate", date, "userId", userId,
                "companyId", l(e, "maintainCompanyId"), "iswb", 0, "createTime", now());
        plans.add(p);
        planAssigned(p);
        return p;
    }

    JsonObject addItem(JsonObject p, long projectId, int result, String remark) {
        if (!p.has("items")) p.add("items", new JsonArray());
        JsonObject it = o("elevatorMaintainItemId", nextId++, "projectId", projectId, "result", result, "remark", remark,
                "isMaintain", result == 2 ? "1" : "0", "logList", new JsonArray());
        p.getAsJsonArray("items").add(it);
        return it;
    }

    List<JsonObject> items(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        if (p.has("items")) for (JsonElement e : p.getAsJsonArray("items")) l.add(e.getAsJsonObject());
        return l;
    }

    String lastTime(List<JsonObject> rows, String key) {
        return rows.stream().map(x -> s(x, key)).filter(x -> !x.isEmpty()).max(Comparator.naturalOrder()).orElse("");
    }

    JsonObject planView(JsonObject p) {
        JsonObject e = elevator(l(p, "elevatorId")), h = housing(e), info = e.getAsJsonObject("info");
        JsonObject wc = company(l(e, "maintainCompanyId")), pc = company(l(h, "propertyCompanyId"));
        JsonObject u = user(l(p, "userId")), g = user(l(p, "groupUserId")), so = user(l(p, "safetyOfficerId"));
        List<JsonObject> its = items(p);
        long d = days(s(p, "planDate"), today());
        String done = done(p) ? s(p, "endTime") : lastTime(where(plans, x -> done(x) && l(x, "elevatorId") == l(e, "elevatorId")), "endTime");
        return o("planId", l(p, "planId"), "elevatorId", l(e, "elevatorId"), "maintainType", i(p, "maintainType"), "maintainStatus", status(p),
                "iswb", i(p, "iswb"), "yesOrNo", l(p, "companyId") == l(e, "maintainCompanyId") ? "1" : "0", "housingName", s(h, "houseName"),
                "elevatorName", s(e, "elevatorName"), "address", s(h, "housingAddress"), "registerCode", s(e, "elevatorRegisterCode"),
                "planDate", s(p, "planDate"), "maintainNumOfDays", d, "deadlineNumOfDays", i(rules, "graceDays") - d, "maintainTime", done,
                "practicalMaintainTime", s(p, "endTime"), "maintainCode", 0, "brand", s(info, "brand"), "modal", s(info, "modal"),
                "retedLoad", s(info, "reted_load"), "eleType", s(e, "elevatorType"), "startRunTime", s(info, "start_run_time"),
                "breakDownTime", lastTime(where(faults, f -> l(f, "elevatorId") == l(e, "elevatorId")), "createTime"),
                "propertyUnitName", s(pc, "name"), "unitName", s(wc, "name"), "unitMobile", s(wc, "mobile"),
                "maintainUserName", s(u, "name"), "maintainUserMobile", s(u, "userAccount"), "userName", s(u, "name"), "userid", l(u, "userId"),
                "groupUserName", s(g, "name"), "groupUserMobile", s(g, "userAccount"), "createTime", s(p, "createTime"),
                "startTime", s(p, "startTime"), "endTime", s(p, "endTime"), "handlingTime", s(p, "handlingTime"), "remarks", s(p, "remarks"),
                "maintainConform", String.valueOf(its.stream().filter(x -> i(x, "result") == 1).count()),
                "maintainUnConform", String.valueOf(its.stream().filter(x -> i(x, "result") == 2).count()),
                "noMaintainConform", String.valueOf(its.stream().filter(x -> i(x, "result") == 0).count()),
                "maintainResult", its.stream().filter(x -> i(x, "result") == 2).map(x -> s(find(checklist, "projectId", l(x, "projectId")), "maintainProject")).collect(Collectors.joining("、")),
                "location", s(p, "location"), "signUrl", s(p, "signUrl"), "groupUserSignUrl", s(p, "groupUserSignUrl"),
                "maintainImg", p.has("maintainImg") ? p.get("maintainImg") : new JsonArray(),
                "safetyOfficerName", s(so, "name"), "safetyOfficerMobile", s(so, "userAccount"), "safetyOfficerSignUrl", s(p, "safetyOfficerSignUrl"),
                "safetyOfficerConfirmOpinion", s(p, "safetyOfficerConfirmOpinion"), "safetyOfficerConfirmTime", s(p, "safetyOfficerConfirmTime"));
    }

    // ---- faults: urgent repairs (kind 1) and trapped-person rescues (kind 2) ----

    JsonObject fault(long id) {
        return find(faults, "breakdownId", id);
    }

    static boolean open(JsonObject f) {
        int st = i(f, "breakdownStatus");
        return st == 0 || st == 2 || st == 3 || st == 4;
    }

    JsonObject faultView(JsonObject f) {
        JsonObject e = elevator(l(f, "elevatorId")), h = housing(e), u = user(l(f, "userId")), so = user(l(f, "safetyOfficerId"));
        JsonObject wc = company(l(e, "maintainCompanyId"));
        int st = i(f, "breakdownStatus");
        String solved = st == 5 ? s(f, "suspensionTime") : s(f, "submitTime");
        String rescued = s(f, "rescueTime").isEmpty() ? solved : s(f, "rescueTime");
        JsonArray photos = f.has("disposeFileCode") ? f.getAsJsonArray("disposeFileCode") : new JsonArray();
        String analyse = s(f, "breakdownCode").isEmpty() ? "" : java.util.Arrays.stream(s(f, "breakdownCode").split(","))
                .map(c -> reasons.stream().flatMap(r -> list(r, "reasonVOList").stream()).filter(x -> s(x, "breakdownCode").equals(c.trim()))
                        .map(x -> s(x, "breakdownAnalyse")).findFirst().orElse(c)).collect(Collectors.joining("；"));
        return o("breakdownId", l(f, "breakdownId"), "faultId", l(f, "breakdownId"), "elevatorId", l(e, "elevatorId"), "elevatorName", s(e, "elevatorName"),
                "address", s(h, "housingAddress"), "housingName", s(h, "houseName"), "registerCode", s(e, "elevatorRegisterCode"),
                "elevatorFloor", s(f, "elevatorFloor"), "breakdownStatus", st, "urgentrepairStatus", st, "status", st, "fromType", s(f, "fromType"),
                "breakdownFaultType", s(f, "breakdownFaultType"), "breakdownDescribe", s(f, "breakdownDescribe"), "contactNumber", s(f, "contactNumber"),
                "event", s(f, "event"), "createTime", s(f, "createTime"), "receiveTime", s(f, "receiveTime"), "arriveTime", s(f, "arriveTime"),
                "faultType", s(f, "faultType"), "faultLocation", s(f, "faultLocation"), "faultParts", s(f, "faultParts"),
                "faultReason", s(f, "faultReason").isEmpty() ? analyse : s(f, "faultReason"), "breakdownAnalyse", analyse, "breakdownCode", s(f, "breakdownCode"),
                "resultOpinion", s(f, "resultOpinion"), "disposeFileCode", photos, "sceneFileCode", photos, "signUrl", s(f, "signUrl"),
                "submitUser", s(f, "submitTime").isEmpty() ? "" : s(u, "name"), "submitTime", s(f, "submitTime"), "solveTime", solved, "completionTime", solved,
                "suspensionTime", s(f, "suspensionTime"), "rescueStatus", s(f, "rescueStatus"),
                "rescueAllTime", rescued.isEmpty() ? "" : minutes(s(f, "createTime"), rescued) + "分钟",
                "maintainUserName", s(u, "name"), "maintainUserMobile", s(u, "userAccount"), "maintainUserSignUrl", s(f, "signUrl"),
                "disposalPerson", s(u, "name"), "disposalPersonPhone", s(u, "userAccount"), "disposalCompany", s(wc, "name"),
                "oneOrTwo", 1, "oneDisposalPerson", s(u, "name"), "oneDisposalPersonPhone", s(u, "userAccount"), "twoDisposalPerson", "", "twoDisposalPersonPhone", "",
                "trapPeopleNum", i(f, "trapPeopleNum"), "injuredPeopleNumber", i(f, "injuredPeopleNumber"), "suspectedDeathPeopleNumber", i(f, "suspectedDeathPeopleNumber"),
                "ifNeedRepaired", i(f, "ifNeedRepaired"), "location", s(f, "location"),
                "longitudeAndLatitude", s(e, "longitude") + "," + s(e, "latitude"), "elevatorLongitude", s(e, "longitude"), "elevatorLatitude", s(e, "latitude"),
                "userLongitude", s(f, "userLongitude"), "userLatitude", s(f, "userLatitude"),
                "callCenterPhone", s(rules, "callCenterPhone"), "customerServiceNumber", s(rules, "customerServiceNumber"), "yesOrNo", "1",
                "safetyOfficerName", s(so, "name"), "safetyOfficerMobile", s(so, "userAccount"), "safetyOfficerSignUrl", s(f, "safetyOfficerSignUrl"),
                "safetyOfficerConfirmOpinion", s(f, "safetyOfficerConfirmOpinion"), "safetyOfficerConfirmTime", s(f, "safetyOfficerConfirmTime"));
    }

    // ---- messages, written when the state changes ----

    void message(long userId, int taskType, String title, String content, long planId, long faultId) {
        messages.add(0, o("messageId", nextId++, "userId", userId, "taskType", taskType, "title", title, "content", content,
                "createTime", now(), "maintainid", planId, "breakdownid", String.valueOf(faultId)));
    }

    void planAssigned(JsonObject p) {
        JsonObject e = elevator(l(p, "elevatorId"));
        message(l(p, "userId"), 1, "保养任务", label(e) + "的" + TYPES[i(p, "maintainType")] + "保养，计划日期" + s(p, "planDate"), l(p, "planId"), 0);
    }

    void planDone(JsonObject p) {
        JsonObject e = elevator(l(p, "elevatorId"));
        for (JsonObject so : officers(e))
            message(l(so, "userId"), 5, "保养确认任务", label(e) + "的" + TYPES[i(p, "maintainType")] + "保养已完成，请确认保养记录", l(p, "planId"), 0);
    }

    void faultAssigned(JsonObject f) {
        JsonObject e = elevator(l(f, "elevatorId"));
        boolean repair = i(f, "kind") == 1;
        message(l(f, "userId"), repair ? 2 : 4, repair ? "急修任务" : "困人救援", label(e) + "：" + s(f, "breakdownDescribe"), 0, l(f, "breakdownId"));
    }

    void faultReported(JsonObject f) {
        JsonObject e = elevator(l(f, "elevatorId"));
        boolean repair = i(f, "kind") == 1;
        for (JsonObject so : officers(e))
            message(l(so, "userId"), 5, repair ? "维修确认任务" : "困人确认任务", label(e) + (repair ? "的维修" : "的困人救援") + "已完成，请确认", 0, l(f, "breakdownId"));
    }
}
