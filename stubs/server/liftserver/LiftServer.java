// Stand-in for the lift-maintenance backend and the Qiniu upload host (test scope): a JDK HTTP server answering the app's API from its State.
package liftserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static liftserver.State.*;

/** Serves the API paths of http.HttpUrlPath (GET with query, or POST form), Qiniu form uploads at "/", files at /files/KEY and pages. */
public class LiftServer {
    interface Handler {
        JsonElement handle(Req r) throws Fail;
    }

    static class Fail extends Exception {
        final int code;

        Fail(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    static Fail fail(String reason) {
        return new Fail(0, reason);
    }

    /** One API call: its parameters, the caller (if the token is known) and the reason sent back on success. */
    static class Req {
        final Map<String, String> p;
        JsonObject user;
        String token, msg = "操作成功";

        Req(Map<String, String> p) {
            this.p = p;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        long l(String k) {
            try {
                return Long.parseLong(p(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Passwords the app URL-encodes once before the request encodes them again. */
        String pw(String k) {
            try {
                return URLDecoder.decode(p(k), "UTF-8");
            } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                return p(k);
            }
        }

        long me() {
            return State.l(user, "userId");
        }
    }

    private static class Route {
        final boolean auth, text;
        final Handler h;

        Route(boolean auth, boolean text, Handler h) {
            this.auth = auth;
            this.text = text;
            this.h = h;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    /** The server's state, for the tests to see what it now holds. */
    public final State st;

    public static LiftServer start(int port) throws IOException {
        return new LiftServer(port);
    }

    private LiftServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        st = new State(url());
        routes();
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "liftserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        System.out.println("[liftserver] listening on " + url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath(), ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(x.getRequestBody());
            if (x.getRequestMethod().equals("POST") && ct.startsWith("multipart/form-data")) {
                upload(x, body, ct);
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] f;
                synchronized (st) {
                    f = st.files.get(path.substring(7));
                }
                if (f == null) send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(x, 200, type(path, f), f);
                return;
            }
            String key = path.replaceAll("^/+|/+$", "");
            Map<String, String> p = query(x.getRequestURI().getRawQuery());
            if (ct.startsWith("application/x-www-form-urlencoded")) p.putAll(query(new String(body, StandardCharsets.UTF_8)));
            if (key.equals("elevatorManage/procedureDetail")) {
                JsonObject m;
                synchronized (st) {
                    m = find(st.models, "procedureId", p.get("procedureId"));
                }
                if (m == null) send(x, 404, "text/html; charset=utf-8", html("未找到", "没有该型号的作业规程。"));
                else send(x, 200, "text/html; charset=utf-8", html(s(m, "modelName") + " 作业规程", s(m, "procedure")));
                return;
            }
            Route route = routes.get(key);
            if (route == null) {
                JsonObject page = st.pages.getAsJsonObject(key.substring(key.lastIndexOf('/') + 1));
                if (page == null) send(x, 404, "text/html; charset=utf-8", html("404", "页面不存在：" + path));
                else send(x, 200, "text/html; charset=utf-8", html(s(page, "title"), s(page, "body")));
                return;
            }
            Req r = new Req(p);
            String header = x.getRequestHeaders().getFirst("accessToken");
            r.token = header != null && !header.isEmpty() ? header : r.p("accessToken");
            JsonObject env = new JsonObject();
            JsonElement data;
            String code = "1";
            byte[] out;
            synchronized (st) {
                Long id = st.tokens.get(r.token);
                r.user = id == null ? null : st.user(id);
                try {
                    if (route.auth && r.user == null) throw new Fail(2, "登录已失效，请重新登录");
                    data = route.h.handle(r);
                } catch (Fail f) {
                    code = String.valueOf(f.code);
                    r.msg = f.getMessage();
                    data = null;
                }
                env.addProperty("resultCode", code);
                env.addProperty("reason", r.msg);
                env.add("data", data != null ? data : route.text ? new JsonPrimitive("") : new JsonObject());
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
            System.out.println("[liftserver] " + x.getRequestMethod() + " " + key + " " + p + " -> " + code + " " + r.msg);
            send(x, 200, "application/json; charset=utf-8", out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            try {
                m.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                m.put(kv, "");
            }
        }
        return m;
    }

    private static String type(String path, byte[] f) {
        String p = path.toLowerCase();
        if (p.endsWith(".png") || f.length > 3 && f[0] == (byte) 0x89 && f[1] == 'P') return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg") || f.length > 2 && f[0] == (byte) 0xFF && f[1] == (byte) 0xD8) return "image/jpeg";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static byte[] html(String title, String body) {
        String esc = body.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + esc + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- Qiniu form upload: POST / multipart (token, key, file) -> {"hash","key"} ----

    private void upload(HttpExchange x, byte[] body, String ct) throws IOException {
        Map<String, byte[]> parts = multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = parts.get("file");
        x.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        String answer;
        int status = 200;
        synchronized (st) {
            Long deadline = st.upTokens.get(token);
            // A token passes here only if this stub issued it through qiniu/token and its deadline
            // has not passed; the signature and scope inside it are never checked, unlike Qiniu,
            // which verifies the upload token's signature against the account key.
            if (deadline == null || deadline < System.currentTimeMillis() / 1000) {
                status = 401;
                answer = "{\"error\":\"bad token\"}";
            } else if (file == null) {
                status = 400;
                answer = "{\"error\":\"file is not specified\"}";
            } else {
                // The hash returned is the plain lowercase hex SHA-1 of the file and also serves
                // as the key when none is sent; Qiniu instead returns its own etag, a URL-safe
                // Base64 value, so hashes and default keys differ from the real host's.
                String hash = sha1(file), key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
                // A file already stored under the same key is replaced silently; Qiniu, given a
                // bucket-only scope like the one this stub issues, refuses to overwrite a key that
                // holds different content.
                st.files.put(key, file);
                answer = GSON.toJson(State.o("hash", hash, "key", key));
                System.out.println("[liftserver] upload " + key + " (" + file.length + " bytes)");
            }
        }
        send(x, status, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, byte[]> multipart(byte[] b, String boundary) {
        Map<String, byte[]> m = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (int at = indexOf(b, delim, 0); at >= 0; ) {
            int start = at + delim.length, head = indexOf(b, sep, start), next = head < 0 ? -1 : indexOf(b, delim, head + 4);
            if (next < 0) break;
            Matcher mm = name.matcher(new String(b, start, head - start, StandardCharsets.UTF_8));
            if (mm.find()) m.put(mm.group(1), Arrays.copyOfRange(b, head + 4, Math.max(head + 4, next - 2)));
            at = next;
        }
        return m;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int k = from; k <= b.length - what.length; k++) {
            for (int n = 0; n < what.length; n++) if (b[k + n] != what[n]) continue outer;
            return k;
        }
        return -1;
    }

    private static String sha1(byte[] b) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte v : MessageDigest.getInstance("SHA-1").digest(b)) h.append(String.format("%02x", v));
            return h.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the API ----

    private void on(String path, boolean auth, Handler h) {
        routes.put(path, new Route(auth, false, h));
    }

    /** Paths whose response bean holds data as a String (CommonBean): data is "" there. */
    private void onText(String path, boolean auth, Handler h) {
        routes.put(path, new Route(auth, true, h));
    }

    private static JsonElement rows(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    private static int n(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject need(JsonObject o, String what) throws Fail {
        if (o == null) throw fail(what + "不存在");
        return o;
    }

    private void routes() {
        // ---- users ----
        on("user/login", false, r -> {
            JsonObject u = find(st.users, "userAccount", r.p("userAccount"));
            if (u == null) throw fail("该账号未注册");
            if (!s(u, "password").equals(r.pw("passWord"))) throw fail("账号或密码错误");
            if (r.p("userType").matches("[123]") && !r.p("userType").equals(s(u, "userType"))) throw fail("该账号不是所选角色，请重新选择");
            u.addProperty("pushId", r.p("push_id"));
            r.msg = "登录成功";
            return o("user", st.userView(u, st.login(u)));
        });
        on("user/logout", false, r -> {
            st.tokens.remove(r.token);
            r.msg = "已退出登录";
            return new JsonObject();
        });
        on("user/info", true, r -> o("user", st.userView(r.user, r.token)));
        on("user/checkRegister", false, r -> {
            if (!r.p("mobile").matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (find(st.users, "userAccount", r.p("mobile")) != null) throw fail("该手机号已注册");
            r.msg = "该手机号可以注册";
            return new JsonObject();
        });
        on("user/getCheckCode", false, r -> {
            if (find(st.users, "userAccount", r.p("mobile")) != null) throw fail("该手机号已注册");
            st.code("register", r.p("mobile"));
            r.msg = "验证码已发送";
            return new JsonObject();
        });
        on("user/checkCaptha", false, r -> {
            if (r.p("code_num").isEmpty() || !r.p("code_num").equals(st.captchas.get("register:" + r.p("mobile")))) throw fail("验证码错误");
            r.msg = "验证成功";
            return new JsonObject();
        });
        on("user/register", false, r -> {
            String mobile = r.p("mobile");
            if (find(st.users, "userAccount", mobile) != null) throw fail("该手机号已注册");
            if (r.p("code_num").isEmpty() || !r.p("code_num").equals(st.captchas.get("register:" + mobile))) throw fail("验证码错误");
            if (r.p("pwd").length() < 6) throw fail("密码不能少于6位");
            st.captchas.remove("register:" + mobile);
            JsonObject u = o("userId", st.nextId++, "userAccount", mobile, "password", r.p("pwd"), "userType", 1, "name", "", "companyId", 0,
                    "examineStatus", 0, "ifRead", "1", "pushId", r.p("push_id"), "portrait", "");
            st.users.add(u);
            r.msg = "注册成功";
            return o("accessToken", st.login(u));
        });
        on("user/sendCaptcha", false, r -> {
            if (find(st.users, "userAccount", r.p("mobile")) == null) throw fail("该手机号未注册");
            st.code("password", r.p("mobile"));
            r.msg = "验证码已发送";
            return new JsonObject();
        });
        on("user/retrievePassword", false, r -> {
            JsonObject u = find(st.users, "userAccount", r.p("userAccount"));
            if (u == null) throw fail("该手机号未注册");
            if (r.p("captcha").isEmpty() || !r.p("captcha").equals(st.captchas.get("password:" + r.p("userAccount")))) throw fail("验证码错误");
            if (r.pw("passWord").length() < 6) throw fail("密码不能少于6位");
            st.captchas.remove("password:" + r.p("userAccount"));
            u.addProperty("password", r.pw("passWord"));
            st.logout(u);
            r.msg = "密码重置成功";
            return new JsonObject();
        });
        Handler changePassword = r -> {
            if (!s(r.user, "password").equals(r.pw("oldPassword"))) throw fail("原密码错误");
            if (!r.pw("newPassword").equals(r.pw("rePassword"))) throw fail("两次输入的新密码不一致");
            if (r.pw("newPassword").length() < 6) throw fail("密码不能少于6位");
            r.user.addProperty("password", r.pw("newPassword"));
            st.logout(r.user);
            r.msg = "密码修改成功，请重新登录";
            return new JsonObject();
        };
        on("user/changePassword", true, changePassword);
        on("adminUser/changePassword", true, changePassword);
        Handler feedback = r -> {
            if (r.p("feedbackContent").isEmpty()) throw fail("请输入反馈内容");
            st.feedback.add(o("userId", r.me(), "feedbackContent", r.p("feedbackContent"), "createTime", now()));
            r.msg = "感谢您的反馈";
            return new JsonObject();
        };
        on("user/sendFeedback", true, feedback);
        on("adminUser/sendFeedback", true, feedback);
        on("user/completion", true, r -> {
            JsonObject c = find(st.companies, "id", r.p("adminUnitId"));
            if (c == null || !s(c, "kind").equals("maintain")) throw fail("请选择所属维保单位");
            if (r.p("userName").isEmpty()) throw fail("请输入姓名");
            if (r.p("workLicense").length() != 18) throw fail("请输入正确的作业证号");
            JsonObject u = r.user;
            for (String k : new String[]{"workLicense", "startTime", "endTime", "workLicenseFront", "workLicenseBehind"}) u.addProperty(k, r.p(k));
            u.addProperty("name", r.p("userName"));
            u.addProperty("companyId", l(c, "id"));
            // the review: a licence valid today is approved, any other is sent back
            boolean valid = !r.p("endTime").isEmpty() && r.p("endTime").compareTo(today()) >= 0 && r.p("startTime").compareTo(today()) <= 0;
            u.addProperty("examineStatus", valid ? 1 : 3);
            u.addProperty("ifRead", "0");
            st.message(r.me(), 3, valid ? "资质审核通过" : "资质审核未通过", valid ? "您的资料已审核通过" : "作业证不在有效期内，请重新完善资料", 0, 0);
            r.msg = "资料提交成功";
            return o("user", st.userView(u, r.token));
        });
        Handler portrait = r -> {
            if (r.p("userPortrait").isEmpty()) throw fail("请上传头像");
            r.user.addProperty("portrait", r.p("userPortrait"));
            r.msg = "头像修改成功";
            return new JsonObject();
        };
        on("user/uploadPortrait", true, portrait);
        on("adminUser/uploadPortrait", true, portrait);
        onText("user/updateIfRead", true, r -> {
            r.user.addProperty("ifRead", "1");
            return new JsonPrimitive("");
        });
        on("adminUser/info", true, r -> o("adminUser", o("userId", r.me(), "name", s(r.user, "name"), "userAccount", s(r.user, "userAccount"),
                "portrait", s(r.user, "portrait"), "userType", s(r.user, "userType"))));
        on("adminUnitManage/findAdminUnitByKeyWord", true, r -> o("maintainList", rows(where(st.companies,
                c -> s(c, "kind").equals("maintain") && s(c, "name").contains(r.p("keyWord"))).stream()
                .map(c -> o("adminUnitId", s(c, "id"), "adminUnitName", s(c, "name"))).collect(Collectors.toList()))));
        on("userManage/findSameGroupUserList", true, r -> o("groupUserList", rows(where(st.users, u -> i(u, "userType") == 1
                && l(u, "userId") != r.me() && l(u, "companyId") == l(r.user, "companyId") && i(u, "examineStatus") == 1).stream()
                .map(u -> o("groupUserId", l(u, "userId"), "groupUserName", s(u, "name"), "portrait", s(u, "portrait"), "mobile", s(u, "userAccount")))
                .collect(Collectors.toList()))));
        on("userManage/userSignIn", true, r -> {
            if (!r.p("twoDimensionCode").isEmpty()) {
                JsonObject e = need(find(st.elevators, "twoDimensionCode", r.p("twoDimensionCode")), "该电梯");
                e.addProperty("longitude", r.p("longitude"));
                e.addProperty("latitude", r.p("latitude"));
            }
            st.signIns.add(o("userId", r.me(), "twoDimensionCode", r.p("twoDimensionCode"), "longitude", r.p("longitude"), "latitude", r.p("latitude"), "createTime", now()));
            r.msg = "定位上传成功";
            return new JsonObject();
        });

        // ---- config, messages, uploads ----
        on("config/splash", false, r -> st.splash);
        on("config/version", false, r -> st.version);
        on("qiniu/token", false, r -> {
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = Base64.getUrlEncoder().encodeToString(GSON.toJson(o("scope", "lift", "deadline", deadline)).getBytes(StandardCharsets.UTF_8));
            String token = "liftstub:" + Base64.getUrlEncoder().encodeToString(sha1((policy + st.nextId++).getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.US_ASCII)).substring(0, 27) + ":" + policy;
            st.upTokens.put(token, deadline);
            r.msg = "";
            return o("token", token);
        });
        on("messageManage/getMessageListByUserId", true, r ->
                o("messageList", rows(page(where(st.messages, m -> l(m, "userId") == r.me()), r.l("spage"), 15))));
        on("messageManage/findTrappedRescueTaskMessage", true, r ->
                o("messageList", rows(where(st.messages, m -> l(m, "userId") == r.me() && i(m, "taskType") == 4))));

        // ---- maintenance ----
        on("maintainManage/getMaintainList", true, r -> {
            String start = r.p("startTime"), end = r.p("endTime");
            int ut = r.p("userType").isEmpty() ? i(r.user, "userType") : n(r.p("userType"));
            if (ut == 2) {
                List<JsonObject> recs = where(st.plans, p -> done(p) && inRange(s(p, "endTime"), start, end)
                        && st.officers(st.elevator(l(p, "elevatorId"))).contains(r.user));
                recs.sort(Comparator.comparing((JsonObject p) -> s(p, "endTime")).reversed());
                List<JsonObject> confirmed = where(recs, p -> !s(p, "safetyOfficerConfirmTime").isEmpty()), pending = where(recs, p -> s(p, "safetyOfficerConfirmTime").isEmpty());
                return o("maintainList", rows(page(r.p("maintainStatus").equals("6") ? confirmed : pending, r.l("spage"), 5).stream().map(st::planView).collect(Collectors.toList())),
                        "finishNum", confirmed.size(), "unFinishNum", pending.size());
            }
            List<JsonObject> mine = where(st.plans, p -> l(p, "userId") == r.me());
            List<JsonObject> finished = where(mine, p -> done(p) && inRange(s(p, "endTime"), start, end)), open = where(mine, p -> !done(p) && inRange(s(p, "planDate"), start, end));
            finished.sort(Comparator.comparing((JsonObject p) -> s(p, "endTime")).reversed());
            open.sort(Comparator.comparing(p -> s(p, "planDate")));
            return o("maintainList", rows(page(r.p("maintainStatus").equals("1") ? finished : open, r.l("spage"), 10).stream().map(st::planView).collect(Collectors.toList())),
                    "finishNum", finished.size(), "unFinishNum", open.size());
        });
        on("maintainManage/getMaintainPlanDateList", true, r -> {
            Map<String, Integer> count = new java.util.TreeMap<>();
            for (JsonObject p : where(st.plans, p -> l(p, "userId") == r.me() && !done(p))) count.merge(s(p, "planDate"), 1, Integer::sum);
            List<JsonObject> l = new ArrayList<>();
            count.forEach((d, c) -> l.add(o("maintainPlanDate", d, "maintainPlanCount", c)));
            return o("maintainPlanDateList", rows(l));
        });
        Handler detail = r -> o("maintainDeatil", st.planView(need(st.plan(r.l("planId")), "保养计划")));
        on("maintainManage/getMaintainDetailByPlanId", true, detail);
        on("maintainManage/getMaintainDetailByAdminUser", true, detail);
        on("maintainManage/isHavingMaintainPlan", true, r -> {
            JsonObject p = need(st.plan(r.l("planId")), "保养计划");
            JsonObject busy = where(st.plans, x -> l(x, "userId") == r.me() && i(x, "iswb") == 1 && x != p).stream().findFirst().orElse(null);
            if (busy != null) {
                r.msg = "还有未完成的保养任务";
                return o("iswb", "1", "maintainPlanId", s(busy, "planId"));
            }
            if (done(p) || l(p, "userId") != r.me()) {
                r.msg = done(p) ? "该保养任务已完成" : "该保养任务不属于您";
                return o("iswb", "2", "maintainPlanId", s(p, "planId"));
            }
            return o("iswb", "0", "maintainPlanId", "");
        });
        on("maintainManage/updateElevatorMaintainPlan", true, r -> {
            List<JsonObject> open = where(st.plans, p -> l(p, "elevatorId") == r.l("elevatorId") && !done(p) && i(p, "iswb") == 0
                    && s(p, "planDate").compareTo(today()) > 0);
            JsonObject p = open.stream().min(Comparator.comparing(x -> s(x, "planDate"))).orElseThrow(() -> fail("该电梯没有待保养的计划"));
            p.addProperty("planDate", today());
            r.msg = "保养计划已调整为今日";
            return new JsonObject();
        });
        on("maintainManage/startMaintain", true, r -> {
            JsonObject p = need(st.plan(r.l("planId")), "保养计划"), e = st.elevator(l(p, "elevatorId"));
            JsonObject busy = where(st.plans, x -> l(x, "userId") == r.me() && i(x, "iswb") == 1 && x != p).stream().findFirst().orElse(null);
            if (busy != null) {
                r.msg = "还有未完成的保养任务";
                return o("iswb", "1", "maintainPlanId", s(busy, "planId"));
            }
            String why = done(p) ? "该保养任务已完成" : l(p, "userId") != r.me() ? "该保养任务不属于您" : l(p, "companyId") != l(e, "maintainCompanyId") ? "该电梯已变更维保公司"
                    : !r.p("twoDimensionCode").isEmpty() && !r.p("twoDimensionCode").equals(s(e, "twoDimensionCode")) ? "二维码与该电梯不符"
                    : !r.p("maintainType").equals(s(p, "maintainType")) ? "保养类型与计划不符" : null;
            if (why != null) {
                r.msg = why;
                return o("iswb", "2", "maintainPlanId", s(p, "planId"));
            }
            if (i(p, "iswb") == 0) {
                p.addProperty("iswb", 1);
                p.addProperty("startTime", now());
                if (st.user(r.l("groupUserId")) != null) p.addProperty("groupUserId", r.l("groupUserId"));
            }
            r.msg = "开始保养";
            return o("iswb", "0", "maintainPlanId", s(p, "planId"));
        });
        on("maintainManage/getNewMaintainProject", true, r -> {
            int type = n(r.p("elevatorType"));
            if (type == 0) {
                String name = s(st.elevator(r.l("elevatorId")), "elevatorType");
                type = name.contains("扶梯") || name.contains("人行道") ? 2 : name.contains("杂物") ? 3 : name.contains("液压") ? 4 : 1;
            }
            int t = type;
            return o("maintainProject", rows(where(st.checklist, c -> i(c, "elevatorType") == t && s(c, "level").equals(r.p("maintainType"))).stream()
                    .map(c -> o("projectId", s(c, "projectId"), "maintainProject", s(c, "maintainProject"), "maintainRequirement", s(c, "maintainRequirement"), "remark", ""))
                    .collect(Collectors.toList())));
        });
        on("maintainManage/getProject", true, r -> {
            JsonObject p = need(st.plan(r.l("planId")), "保养计划");
            int state = n(r.p("itemState"));
            return o("project", rows(st.items(p).stream().filter(it -> state <= 2 ? i(it, "result") == state : it.getAsJsonArray("logList").size() > 0)
                    .map(it -> {
                        JsonObject c = find(st.checklist, "projectId", l(it, "projectId"));
                        return o("elevatorMaintainItemId", l(it, "elevatorMaintainItemId"), "maintainProject", s(c, "maintainProject"),
                                "maintainRequirement", s(c, "maintainRequirement"), "remark", s(it, "remark"), "isMaintain", s(it, "isMaintain"), "logList", it.get("logList"));
                    }).collect(Collectors.toList())));
        });
        on("maintainManage/addMaintainLog", true, r -> {
            JsonObject it = st.plans.stream().flatMap(p -> st.items(p).stream()).filter(x -> l(x, "elevatorMaintainItemId") == r.l("elevatorMaintainItemId"))
                    .findFirst().orElseThrow(() -> fail("保养项目不存在"));
            List<String> pics = r.p("picList").isEmpty() ? new ArrayList<>() : Arrays.asList(r.p("picList").split(","));
            it.getAsJsonArray("logList").add(o("remark", r.p("remark"), "createTime", now(), "state", n(r.p("state")), "picList", pics));
            if (n(r.p("state")) == 1) it.addProperty("isMaintain", "0");
            r.msg = "提交成功";
            return new JsonObject();
        });
        on("maintainManage/newAddMaintainLogByUserId", true, r -> {
            JsonObject p = need(st.plan(r.l("planId")), "保养计划"), e = st.elevator(l(p, "elevatorId"));
            if (done(p)) throw fail("该保养记录已提交");
            if (i(p, "iswb") != 1 || l(p, "userId") != r.me()) throw fail("请先开始保养");
            Map<Long, Integer> results = new LinkedHashMap<>();
            for (long id : ids(r.p("normalProjectId"))) results.put(id, 1);
            for (long id : ids(r.p("noProjectExceptionId"))) results.put(id, 0);
            for (long id : ids(r.p("projectExceptionId"))) results.put(id, 2);
            Map<Long, String> notes = new HashMap<>();
            for (String x : r.p("remarks").split("§§"))
                if (x.contains("¢¢") && x.split("¢¢")[0].trim().matches("\\d+") && x.split("¢¢").length > 1) notes.put(Long.parseLong(x.split("¢¢")[0].trim()), x.split("¢¢")[1]);
            p.remove("items");
            results.forEach((id, res) -> st.addItem(p, id, res, notes.getOrDefault(id, "")));
            String end = now();
            p.addProperty("maintainStatus", st.status(p) == 2 ? 3 : 1);
            p.addProperty("iswb", 0);
            p.addProperty("endTime", end);
            p.addProperty("handlingTime", minutes(s(p, "startTime"), end) + "分钟");
            p.addProperty("remarks", r.p("remarks").contains("¢¢") ? String.join("；", notes.values()) : r.p("remarks"));
            p.add("maintainImg", j(r.p("picList").isEmpty() ? new ArrayList<>() : Arrays.asList(r.p("picList").split(","))));
            for (String k : new String[]{"location", "signUrl", "groupUserSignUrl", "longitude", "latitude", "resultCode"}) p.addProperty(k, r.p(k));
            st.planDone(p);
            // the next plan of the cycle: every 6th a quarterly, every 12th a half-year, every 24th an annual maintenance
            if (where(st.plans, x -> l(x, "elevatorId") == l(e, "elevatorId") && !done(x)).isEmpty()) {
                long n = where(st.plans, x -> l(x, "elevatorId") == l(e, "elevatorId") && done(x)).size() + 1;
                st.createPlan(e, n % 24 == 0 ? 4 : n % 12 == 0 ? 3 : n % 6 == 0 ? 2 : 1, java.time.LocalDate.now().plusDays(i(st.rules, "cycleDays")).format(DAY), r.me());
            }
            r.msg = "保养记录提交成功，请联系安全员确认";
            return new JsonObject();
        });
        on("maintainManage/getMaintainHandlingTime", true, r -> {
            JsonObject p = need(st.plan(r.l("planId")), "保养计划");
            String end = done(p) ? s(p, "endTime") : now();
            return o("startTime", s(p, "startTime"), "endTime", s(p, "endTime"), "handlingTime", s(p, "startTime").isEmpty() ? "0分钟" : minutes(s(p, "startTime"), end) + "分钟");
        });
        on("maintainManage/addMaintainConfirmLogByUserId", true, r -> {
            JsonObject p = need(st.plan(r.l("planId")), "保养记录");
            if (!done(p)) throw fail("保养尚未完成");
            if (!s(p, "safetyOfficerConfirmTime").isEmpty()) throw fail("该保养记录已确认");
            if (!st.officers(st.elevator(l(p, "elevatorId"))).contains(r.user)) throw fail("您不是该电梯的安全员");
            if (r.p("safetyOfficerSignUrl").isEmpty()) throw fail("请签名");
            p.addProperty("safetyOfficerId", r.me());
            p.addProperty("safetyOfficerSignUrl", r.p("safetyOfficerSignUrl"));
            p.addProperty("safetyOfficerConfirmOpinion", r.p("safetyOfficerConfirmOpinion"));
            p.addProperty("safetyOfficerConfirmTime", now());
            st.message(l(p, "userId"), 3, "保养记录已确认", st.label(st.elevator(l(p, "elevatorId"))) + "的保养记录已由安全员" + s(r.user, "name") + "确认", l(p, "planId"), 0);
            r.msg = "确认成功";
            return new JsonObject();
        });
        Handler planList = r -> {
            boolean records = r.p("status").equals("1");
            List<JsonObject> l = where(st.plans, p -> l(p, "elevatorId") == r.l("elevatorId") && done(p) == records);
            l.sort(records ? Comparator.comparing((JsonObject p) -> s(p, "endTime")).reversed() : Comparator.comparing(p -> s(p, "planDate")));
            return o("maintainPlanList", rows(l.stream().map(p -> o("maintainPlanId", s(p, "planId"), "maintainPlanName", TYPES[i(p, "maintainType")] + "保养",
                    "maintainPlanDate", s(p, "planDate"), "practicalMaintainTime", s(p, "endTime"), "isOverdue", st.status(p) == 2 || st.status(p) == 3 ? "1" : "0"))
                    .collect(Collectors.toList())));
        };
        on("maintainManage/getMaintainPlan", true, planList);
        on("maintainManage/getAdminMaintainPlan", true, planList);
        on("maintainManage/getMaintainLogData", true, r -> {
            List<JsonObject> all = where(st.plans, p -> l(p, "userId") == r.me() && inRange(s(p, "planDate"), r.p("startTime"), r.p("endTime")));
            all.sort(Comparator.comparing(p -> s(p, "planDate")));
            List<JsonObject> open = where(all, p -> !done(p)), finished = where(all, State::done), overdue = where(all, p -> st.status(p) == 2 || st.status(p) == 3);
            String ms = r.p("maintainStatus");
            return o("maintainNum", o("maintainSum", String.valueOf(all.size()), "maintainPlanNum", String.valueOf(open.size()), "maintainLogNun", String.valueOf(finished.size()),
                    "overdueMaintainNum", String.valueOf(overdue.size()), "overdueEndMaintainNum", String.valueOf(where(all, p -> st.status(p) == 3).size())),
                    "maintainList", rows(page(ms.equals("0") ? open : ms.equals("1") ? finished : overdue, r.l("spage"), 10).stream().map(st::planView).collect(Collectors.toList())));
        });
        on("maintainManage/getTodayMaintainData", true, r -> {
            List<JsonObject> today = where(st.plans, p -> l(p, "userId") == r.me() && s(p, "planDate").equals(today()));
            return o("maintainNum", o("maintainSum", String.valueOf(today.size()), "maintainPlanNum", String.valueOf(where(today, p -> !done(p)).size()),
                    "maintainLogNun", String.valueOf(where(today, State::done).size()), "overdueMaintainNum", String.valueOf(where(today, p -> st.status(p) == 2).size()),
                    "overdueEndMaintainNum", String.valueOf(where(today, p -> st.status(p) == 3).size())),
                    "maintainList", rows(today.stream().map(st::planView).collect(Collectors.toList())));
        });
        on("maintainManage/getMaintainTaskCount", true, r -> {
            List<JsonObject> today = where(st.plans, p -> l(p, "userId") == r.me() && s(p, "planDate").equals(today()));
            return o("unFinishNum", where(today, p -> !done(p)).size(), "finishNum", where(today, State::done).size());
        });

        // ---- urgent repair and trapped-person rescue ----
        on("urgentRepair/getUrgentRepairDataByUserId", true, r -> {
            List<JsonObject> mine = where(st.faults, f -> l(f, "userId") == r.me() && i(f, "kind") == 1 && inRange(s(f, "createTime"), r.p("startTime"), r.p("endTime")));
            mine.sort(Comparator.comparing((JsonObject f) -> s(f, "createTime")).reversed());
            List<JsonObject> open = where(mine, State::open), closed = where(mine, f -> !open(f));
            return o("repairList", rows(page(r.p("status").equals("1") ? closed : open, r.l("spage"), 10).stream().map(st::faultView).collect(Collectors.toList())),
                    "repairNum", open.size(), "repairLogNum", closed.size());
        });
        on("urgentRepair/getTodayUrgentRepairDataByUser", true, r -> {
            List<JsonObject> today = where(st.faults, f -> l(f, "userId") == r.me() && i(f, "kind") == 1 && s(f, "createTime").startsWith(today()));
            return o("breakdownNum", o("unFinishNum", String.valueOf(where(today, State::open).size()), "taskNum", String.valueOf(today.size()),
                    "finishNum", String.valueOf(where(today, f -> !open(f)).size())), "repairList", rows(today.stream().map(st::faultView).collect(Collectors.toList())));
        });
        on("urgentRepair/getBreakdownTaskCount", true, r -> {
            List<JsonObject> today = where(st.faults, f -> l(f, "userId") == r.me() && i(f, "kind") == 1 && s(f, "createTime").startsWith(today()));
            return o("unFinishNum", where(today, State::open).size(), "finishNum", where(today, f -> !open(f)).size());
        });
        Handler faultDetail = r -> o("faultDetail", st.faultView(need(st.fault(r.l("faultId")), "该故障")));
        on("urgentRepair/getUrgentRepairDetailById", true, faultDetail);
        on("urgentRepair/getUrgentRepairDetailByAdminUser", true, faultDetail);
        on("urgentRepair/addUrgentRepairLogByUserId", true, r -> {
            JsonObject f = need(st.fault(r.l("faultId")), "该故障");
            int from = i(f, "breakdownStatus"), to = n(r.p("urgentrepairStatus"));
            if (l(f, "userId") != r.me()) throw fail("该任务不属于您");
            if (to == 3 && from == 0) {
                JsonObject busy = where(st.faults, x -> l(x, "userId") == r.me() && i(x, "kind") == i(f, "kind") && x != f && open(x) && i(x, "breakdownStatus") != 0)
                        .stream().findFirst().orElse(null);
                if (busy != null) {
                    r.msg = "您还有未完成的任务";
                    return o("faultId", s(busy, "breakdownId"));
                }
                step(r, f, 3, "receiveTime");
                r.msg = "已出动";
            } else if (to == 2 && from == 3) {
                if (!r.p("twoDimensionCode").isEmpty() && !r.p("twoDimensionCode").equals(s(st.elevator(l(f, "elevatorId")), "twoDimensionCode")))
                    throw fail("二维码与该电梯不符");
                step(r, f, 2, "arriveTime");
                r.msg = "已到达现场";
            } else if (to == 4 && from == 2) {
                step(r, f, 4, "rescueTime");
                r.msg = "操作成功";
            } else if (to == 1 && (from == 2 || from == 4)) {
                for (String k : new String[]{"faultType", "faultLocation", "faultParts", "faultReason", "breakdownCode", "resultOpinion", "ifNeedRepaired"})
                    if (r.p.containsKey(k)) f.addProperty(k, r.p(k));
                f.add("disposeFileCode", j(r.p("disposeImg").isEmpty() ? new ArrayList<>() : Arrays.asList(r.p("disposeImg").split(","))));
                if (s(f, "rescueTime").isEmpty() && i(f, "kind") == 1) f.addProperty("rescueTime", now());
                f.addProperty("breakdownStatus", 6);
                f.addProperty("submitTime", now());
                st.faultReported(f);
                r.msg = "报告提交成功，请联系安全员确认";
            } else throw fail("任务状态已变更，请刷新后重试");
            return o("faultId", "");
        });
        on("urgentRepair/addTrapTaskLogByUserId", true, r -> {
            JsonObject f = need(st.fault(r.l("faultId")), "该救援任务");
            int from = i(f, "breakdownStatus"), to = n(r.p("urgentrepairStatus"));
            if (l(f, "userId") != r.me()) throw fail("该任务不属于您");
            if (to == 3 && from == 0) step(r, f, 3, "receiveTime");
            else if (to == 2 && from == 3) step(r, f, 2, "arriveTime");
            else if (to == 6 && (from == 2 || from == 4)) {
                if (s(f, "rescueTime").isEmpty()) f.addProperty("rescueTime", now());
                f.addProperty("rescueStatus", "已解救");
            } else if (to == 4 && (from == 2 || from == 4)) {
                f.addProperty("breakdownStatus", 4);
                for (String k : new String[]{"trapPeopleNum", "injuredPeopleNumber", "suspectedDeathPeopleNumber"}) f.addProperty(k, n(r.p(k)));
            } else throw fail("任务状态已变更，请刷新后重试");
            return o("ifSubmitReason", s(f, "breakdownCode").isEmpty() && s(f, "faultReason").isEmpty() ? 0 : 1);
        });
        on("urgentRepair/rescueReportLocation", true, r -> {
            JsonObject f = need(st.fault(r.l("faultId")), "该救援任务");
            f.addProperty("userLongitude", r.p("longitude"));
            f.addProperty("userLatitude", r.p("latitude"));
            return new JsonObject();
        });
        on("urgentRepair/getBreakdownReason", true, r -> o("breakdownReason", rows(st.reasons)));
        Handler repairs = r -> {
            List<JsonObject> l = where(st.faults, f -> l(f, "elevatorId") == r.l("elevatorId") && i(f, "kind") == 1);
            l.sort(Comparator.comparing((JsonObject f) -> s(f, "createTime")).reversed());
            return o("urgentRepairs", rows(l.stream().map(st::faultView).map(v -> o("faultId", v.get("faultId"), "status", v.get("status"),
                    "solveTime", v.get("solveTime"), "createTime", v.get("createTime"))).collect(Collectors.toList())));
        };
        on("urgentRepair/getUrgentRepair", true, repairs);
        on("urgentRepair/getAdminUrgentRepair", true, repairs);
        Handler rescues = r -> {
            List<JsonObject> l = where(st.faults, f -> l(f, "elevatorId") == r.l("elevatorId") && i(f, "kind") == 2);
            l.sort(Comparator.comparing((JsonObject f) -> s(f, "createTime")).reversed());
            return o("trapTask", rows(page(l, r.l("spage"), 5).stream().map(st::faultView).map(v -> o("faultId", v.get("faultId"), "status", v.get("status"),
                    "rescueAllTime", v.get("rescueAllTime"), "createTime", v.get("createTime"), "solveTime", v.get("solveTime"))).collect(Collectors.toList())));
        };
        on("urgentRepair/getTrapTask", true, rescues);
        on("urgentRepair/getAdminTrapTask", true, rescues);
        on("urgentRepair/findUrgentRepairConfirmLogByUserId", true, r -> {
            int kind = r.p("faultType").isEmpty() ? 1 : n(r.p("faultType"));
            List<JsonObject> mine = where(st.faults, f -> i(f, "kind") == kind && st.officers(st.elevator(l(f, "elevatorId"))).contains(r.user));
            mine.sort(Comparator.comparing((JsonObject f) -> s(f, "submitTime")).reversed());
            List<JsonObject> pending = where(mine, f -> i(f, "breakdownStatus") == 6), confirmed = where(mine, f -> i(f, "breakdownStatus") == 1);
            return o("repairNum", pending.size(), "repairLogNum", confirmed.size(),
                    "confirmList", rows(page(r.p("status").equals("1") ? confirmed : pending, r.l("spage"), 5).stream().map(st::faultView).collect(Collectors.toList())));
        });
        onText("urgentRepair/addUrgentRepairConfirmLogByUserId", true, r -> {
            JsonObject f = need(st.fault(r.l("faultId")), "该故障");
            if (!r.p("faultType").isEmpty() && n(r.p("faultType")) != i(f, "kind")) throw fail("任务类型不符");
            if (i(f, "breakdownStatus") != 6) throw fail(i(f, "breakdownStatus") == 1 ? "该记录已确认" : "该任务尚未完成");
            if (!st.officers(st.elevator(l(f, "elevatorId"))).contains(r.user)) throw fail("您不是该电梯的安全员");
            if (r.p("safetyOfficerSignUrl").isEmpty()) throw fail("请签名");
            f.addProperty("breakdownStatus", 1);
            f.addProperty("safetyOfficerId", r.me());
            f.addProperty("safetyOfficerSignUrl", r.p("safetyOfficerSignUrl"));
            f.addProperty("safetyOfficerConfirmOpinion", r.p("safetyOfficerConfirmOpinion"));
            f.addProperty("safetyOfficerConfirmTime", now());
            st.message(l(f, "userId"), 3, i(f, "kind") == 1 ? "维修记录已确认" : "困人救援记录已确认",
                    st.label(st.elevator(l(f, "elevatorId"))) + "的记录已由安全员" + s(r.user, "name") + "确认", 0, l(f, "breakdownId"));
            r.msg = "确认成功";
            return new JsonPrimitive("");
        });
        on("urgentRepair/findTrapTaskDetail", true, r -> o("trapTaskDetail", st.faultView(need(st.fault(r.l("faultId")), "该救援任务"))));
        on("urgentRepair/findTrapTaskList", true, r -> {
            List<JsonObject> mine = where(st.faults, f -> l(f, "userId") == r.me() && i(f, "kind") == 2 && inRange(s(f, "createTime"), r.p("startTime"), r.p("endTime")));
            mine.sort(Comparator.comparing((JsonObject f) -> s(f, "createTime")).reversed());
            List<JsonObject> complete = where(mine, f -> i(f, "breakdownStatus") == 1 || i(f, "breakdownStatus") == 6), other = where(mine, f -> !complete.contains(f));
            return o("completeNum", complete.size(), "terminateNum", other.size(),
                    "trapTaskList", rows(page(r.p("status").equals("1") ? complete : other, r.l("spage"), 5).stream().map(st::faultView).collect(Collectors.toList())));
        });
        on("urgentRepair/findBreakdownTrappedRescueTask", true, r -> {
            JsonObject f = where(st.faults, x -> l(x, "userId") == r.me() && i(x, "kind") == 2 && open(x)).stream().findFirst().orElse(null);
            return f == null ? o("trapStatus", "0") : o("trapTask", st.faultView(f), "trapStatus", "1");
        });
        onText("urgentRepair/addClientCollapseLog", false, r -> {
            if (r.p("logAddress").isEmpty()) throw fail("日志地址为空");
            st.crashes.add(o("userId", r.user == null ? 0 : r.me(), "clientType", r.p("clientType"), "logAddress", r.p("logAddress"), "createTime", now()));
            r.msg = "上传成功";
            return new JsonPrimitive("");
        });

        // ---- lifts, scanning and applications ----
        on("housingEstateManage/getHousingListByuserId", true, r -> o("housingList", rows(st.housings.stream().map(h -> {
            long count = st.elevators.stream().filter(e -> l(e, "housingId") == l(h, "housingId") && st.visible(r.user, e)).count();
            return count == 0 ? null : o("housingId", s(h, "housingId"), "houseName", s(h, "houseName"), "elevatorCount", String.valueOf(count),
                    "housingAddress", s(h, "housingAddress"), "housingImg", s(h, "housingImg"));
        }).filter(java.util.Objects::nonNull).collect(Collectors.toList()))));
        on("elevatorManage/getElevatorListById", true, r -> o("elevatorList", rows(where(st.elevators, e -> l(e, "housingId") == r.l("housingId")
                && st.visible(r.user, e)).stream().map(e -> o("elevatorId", s(e, "elevatorId"), "elevatorName", s(e, "elevatorName"),
                "elevatorRegisterCode", s(e, "elevatorRegisterCode"), "registerCode", s(e, "elevatorRegisterCode"), "buildingName", s(e, "buildingName")))
                .collect(Collectors.toList()))));
        on("elevatorManage/getElevatorByAdmin", true, r -> {
            List<JsonObject> l = where(st.elevators, e -> st.visible(r.user, e) && s(e, "elevatorRegisterCode").contains(r.p("elevatorRegisterCode"))
                    && s(st.housing(e), "houseName").contains(r.p("housingName")) && s(e, "elevatorName").contains(r.p("elevatorName"))
                    && s(st.company(l(st.housing(e), "propertyCompanyId")), "name").contains(r.p("wyUnitName"))
                    && s(st.company(l(e, "maintainCompanyId")), "name").contains(r.p("wbUnitName")));
            return o("pages", (l.size() + 9) / 10, "unitlist", rows(page(l, r.l("page"), 10).stream().map(e -> o("elevatorId", s(e, "elevatorId"),
                    "elevatorName", s(e, "elevatorName"), "buildingName", s(st.housing(e), "houseName") + s(e, "buildingName"),
                    "registerCode", s(e, "elevatorRegisterCode"), "elevatorRegisterCode", s(e, "elevatorRegisterCode"))).collect(Collectors.toList())));
        });
        on("elevatorManage/elevatorDetail", true, r -> o("elevatorDetail", st.liftView(need(st.elevator(r.l("elevatorId")), "该电梯"))));
        on("elevatorManage/brand", true, r -> o("brandList", rows(st.brands)));
        on("elevatorManage/model", true, r -> o("modellist", rows(where(st.models, m -> s(m, "brandId").equals(r.p("brandId"))).stream()
                .map(m -> o("procedureId", s(m, "procedureId"), "modelName", s(m, "modelName"), "procedurePdfUrl", s(m, "procedurePdfUrl"))).collect(Collectors.toList()))));
        on("elevatorManage/elevatorScan", true, r -> {
            JsonObject e = r.p("twoDimensionCode").isEmpty() ? find(st.elevators, "elevatorRegisterCode", r.p("registerCode"))
                    : find(st.elevators, "twoDimensionCode", r.p("twoDimensionCode"));
            if (e == null || r.p("twoDimensionCode").isEmpty() && r.p("registerCode").isEmpty()) throw fail("未找到该电梯");
            long mc = l(e, "maintainCompanyId"), worker = l(e, "workerId");
            List<JsonObject> all = where(st.plans, p -> l(p, "elevatorId") == l(e, "elevatorId"));
            JsonObject next = where(all, p -> !done(p) && l(p, "userId") == r.me()).stream().min(Comparator.comparing(p -> s(p, "planDate"))).orElse(null);
            String op = i(r.user, "userType") != 1 ? "4" : mc == 0 ? "0" : mc != l(r.user, "companyId") ? "1" : worker != 0 && worker != r.me() ? "2"
                    : next != null ? "3" : all.isEmpty() ? "0" : "4";
            r.msg = "扫码成功";
            return o("elevatorId", s(e, "elevatorId"), "maintainPlanId", op.equals("3") ? s(next, "planId") : "", "maintainType", op.equals("3") ? s(next, "maintainType") : "",
                    "maintainCompanyId", String.valueOf(mc), "propertyManagementId", s(st.housing(e), "propertyCompanyId"), "operation", op);
        });
        on("elevatorManage/getElevatorScanDetail", true, r -> {
            JsonObject e = need(st.elevator(r.l("elevatorId")), "该电梯"), h = st.housing(e);
            JsonObject pc = st.company(l(h, "propertyCompanyId")), mc = st.company(l(e, "maintainCompanyId")), w = st.user(l(e, "workerId"));
            JsonObject a = where(st.applies, x -> l(x, "userId") == r.me() && l(x, "elevatorId") == l(e, "elevatorId") && applyStatus(x).equals("0"))
                    .stream().findFirst().orElse(null);
            JsonObject next = where(st.plans, p -> l(p, "elevatorId") == l(e, "elevatorId") && !done(p)).stream().min(Comparator.comparing(p -> s(p, "planDate"))).orElse(null);
            return o("elevatorApplyDetail", o("elevatorName", s(e, "elevatorName"), "applyTime", s(a, "applyTime"), "maintainCompanyOpinion", a == null ? "" : s(a, "maintainCompanyOpinion"),
                    "propertyCompanyOpinion", a == null ? "" : s(a, "propertyCompanyOpinion"), "elevatorRegisterCode", s(e, "elevatorRegisterCode"),
                    "elevatorAddress", s(h, "housingAddress") + s(e, "buildingName"), "propertyCompany", s(pc, "name"), "propertyMobile", s(pc, "mobile"),
                    "maintainCompany", s(mc, "name"), "maintainMobile", s(mc, "mobile"), "elevatorUser", s(w, "name"), "elevatorUserMobile", s(w, "userAccount"),
                    "maintainType", next == null ? "" : TYPES[i(next, "maintainType")] + "维保", "planMaintainTime", s(next, "planDate"), "elevatorType", s(e, "elevatorType")));
        });
        on("elevatorManage/elevatorApply", true, r -> {
            JsonObject e = need(st.elevator(r.l("elevatorId")), "该电梯");
            if (!r.p("operation").equals("1") && !r.p("operation").equals("2")) throw fail("申请类型错误");
            if (!where(st.applies, x -> l(x, "userId") == r.me() && l(x, "elevatorId") == l(e, "elevatorId") && applyStatus(x).equals("0")).isEmpty())
                throw fail("您已提交过申请，请等待批复");
            st.applies.add(0, o("applyId", st.nextId++, "userId", r.me(), "elevatorId", l(e, "elevatorId"), "operation", r.p("operation"),
                    "maintainCompanyId", r.p("maintainCompanyId"), "propertyManagementId", r.p("propertyManagementId"), "applyTime", now(),
                    "maintainCompanyOpinion", "0", "propertyCompanyOpinion", "0", "applyStatus", "0"));
            r.msg = "申请已提交，请等待批复";
            return new JsonObject();
        });
        on("elevatorManage/getElevatorApplyList", true, r -> o("elevatorApplyList", rows(page(where(st.applies, x -> l(x, "userId") == r.me()), r.l("spage"), 10)
                .stream().map(x -> {
                    JsonObject e = st.elevator(l(x, "elevatorId"));
                    return o("housingName", s(st.housing(e), "houseName"), "elevatorRegisterCode", s(e, "elevatorRegisterCode"), "elevatorName", s(e, "elevatorName"),
                            "applyStatus", applyStatus(x), "applyTime", s(x, "applyTime"), "operation", s(x, "operation"));
                }).collect(Collectors.toList()))));
        on("maintainManage/addElevatorMaintainPlan", true, r -> {
            JsonObject e = need(st.elevator(r.l("elevatorId")), "该电梯");
            if (i(r.user, "userType") != 1 || l(r.user, "companyId") == 0) throw fail("只有维保工人可以创建保养计划");
            if (l(e, "maintainCompanyId") != 0 && l(e, "maintainCompanyId") != l(r.user, "companyId")) throw fail("该电梯由其他公司维保");
            if (!where(st.plans, p -> l(p, "elevatorId") == l(e, "elevatorId") && !done(p)).isEmpty()) throw fail("该电梯已有保养计划");
            e.addProperty("maintainCompanyId", l(r.user, "companyId"));
            e.addProperty("workerId", r.me());
            r.msg = "保养计划创建成功";
            return o("maintainPlanId", s(st.createPlan(e, 1, today(), r.me()), "planId"));
        });

        // ---- annual inspection (inspection institute) ----
        on("elevatorManage/getAnnualInspectionList", true, r -> {
            List<JsonObject> l = where(st.inspections, x -> x.get("updated").getAsBoolean() == r.p("status").equals("2") && inspectionMatches(x, r.p("buildName"),
                    r.p("elevatorName"), r.p("elevatorCode"), r.p("qualifyDate"))
                    && (!r.p("qualifyStatus").matches("[12]") || s(x, "isQualify").equals(r.p("qualifyStatus").equals("1") ? "合格" : "不合格")));
            return inspectionPage(l, r.l("spage"));
        });
        on("elevatorManage/annualInspectionSearch", true, r -> inspectionPage(where(st.inspections, x -> inspectionMatches(x, r.p("buindName"),
                r.p("elevatorName"), r.p("regCode"), r.p("createTime"))), r.l("spage")));
        on("elevatorManage/findElevatorByTwoDimensionCode", true, r -> {
            JsonObject log = find(st.inspections, "annualInspectionLogId", r.p("annualInspectionLogId"));
            JsonObject e = log != null ? st.elevator(l(log, "elevatorId")) : !r.p("twoDimensionCode").isEmpty() ? find(st.elevators, "twoDimensionCode", r.p("twoDimensionCode"))
                    : r.p("elevatorRegisterCode").isEmpty() ? null : find(st.elevators, "elevatorRegisterCode", r.p("elevatorRegisterCode"));
            JsonObject v = st.liftView(need(e, "该电梯"));
            if (log == null) log = where(st.inspections, x -> l(x, "elevatorId") == l(e, "elevatorId")).stream().max(Comparator.comparing(x -> s(x, "createTime"))).orElse(null);
            for (Map.Entry<String, JsonElement> x : (log == null ? new JsonObject() : inspectionView(log)).entrySet()) v.add(x.getKey(), x.getValue());
            return v;
        });
        onText("elevatorManage/updateNextAnnualInspectionTime", true, r -> {
            JsonObject log = need(find(st.inspections, "annualInspectionLogId", r.p("annualInspectionLogId")), "年检记录");
            if (!r.p("nextAnnualInspectionTime").matches("\\d{4}-\\d{2}-\\d{2}.*")) throw fail("请选择下次年检日期");
            log.addProperty("nextAnnualInspectionTime", r.p("nextAnnualInspectionTime").substring(0, 10));
            log.addProperty("updated", true);
            st.elevator(l(log, "elevatorId")).addProperty("nextAnnualInspectionTime", r.p("nextAnnualInspectionTime").substring(0, 10));
            r.msg = "修改成功";
            return new JsonPrimitive("");
        });
        on("elevatorManage/updateNextAnnualInspectionResult", true, r -> {
            JsonObject e = need(st.elevator(r.l("elevatorId")), "该电梯");
            String q = r.p("isQualify");
            st.inspections.add(o("annualInspectionLogId", st.nextId++, "elevatorId", l(e, "elevatorId"), "createTime", today(),
                    "isQualify", q.equals("1") || q.equals("合格") || q.equals("true") ? "合格" : "不合格", "remark", r.p("remark"),
                    "nextAnnualInspectionTime", "", "updated", false, "userId", r.me()));
            r.msg = "提交成功";
            return new JsonObject();
        });
    }

    private void step(Req r, JsonObject f, int status, String timeKey) {
        f.addProperty("breakdownStatus", status);
        f.addProperty(timeKey, now());
        if (!r.p("longitude").isEmpty()) {
            f.addProperty("userLongitude", r.p("longitude"));
            f.addProperty("userLatitude", r.p("latitude"));
            f.addProperty("location", r.p("longitude") + "," + r.p("latitude"));
        }
    }

    /** Project ids in the app's lists: "id§§id§§", "id¢¢remark§§" or comma-separated. */
    private static List<Long> ids(String v) {
        List<Long> l = new ArrayList<>();
        for (String x : v.split("§§|,|;")) {
            String id = x.split("¢¢")[0].trim();
            if (id.matches("\\d+")) l.add(Long.parseLong(id));
        }
        return l;
    }

    private String applyStatus(JsonObject a) {
        return s(a, "applyStatus").equals("0") && days(s(a, "applyTime"), now()) > i(st.rules, "applyTimeoutDays") ? "3" : s(a, "applyStatus");
    }

    private boolean inspectionMatches(JsonObject x, String build, String name, String code, String date) {
        JsonObject e = st.elevator(l(x, "elevatorId"));
        return (s(st.housing(e), "houseName") + s(e, "buildingName")).contains(build) && s(e, "elevatorName").contains(name)
                && s(e, "elevatorRegisterCode").contains(code) && s(x, "createTime").startsWith(date);
    }

    private JsonObject inspectionView(JsonObject x) {
        JsonObject e = st.elevator(l(x, "elevatorId"));
        return o("annualInspectionLogId", s(x, "annualInspectionLogId"), "elevatorId", s(e, "elevatorId"), "elevatorName", s(e, "elevatorName"),
                "buindName", s(st.housing(e), "houseName") + s(e, "buildingName"), "regCode", s(e, "elevatorRegisterCode"), "createTime", s(x, "createTime"),
                "isQualify", s(x, "isQualify"), "remark", s(x, "remark"), "nextAnnualInspectionTime", s(x, "nextAnnualInspectionTime"));
    }

    private JsonObject inspectionPage(List<JsonObject> l, long spage) {
        l.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
        return o("page", Math.max(spage, 1), "totalPage", (l.size() + 9) / 10, "list", rows(page(l, spage, 10).stream().map(this::inspectionView).collect(Collectors.toList())));
    }
}
