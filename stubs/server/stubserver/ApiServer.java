// Stand-in for the app's backend (which cannot be had): a small in-process HTTP server on 127.0.0.1,
// written from the app's callers, with real state (accounts, sessions, codes, lines, orders...).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tormenia.proxy.utils.CryptoUtils;
import com.tormenia.proxy.utils.HexUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Start: {@link #start()} (idempotent; free port; points the app's address settings
 * {@code tormenia.domains} / {@code tormenia.iplookup} here). Endpoints are registered with
 * {@link #on(String, Handler)}: one line per endpoint plus its method.
 */
public final class ApiServer {

    /** One endpoint: returns a Map (sent as JSON) or a {@link Raw} body. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    public static final class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static ApiServer instance;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();

    final JsonObject seed;
    final HttpServer http;
    final String base;
    final Accounts accounts;
    final Lines lines;
    final Shop shop;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    final List<Map<String, Object>> appLogs = new CopyOnWriteArrayList<>();
    Map<String, Object> update;
    Map<String, Object> patch;
    byte[] patchFile;
    byte[] apkFile;
    volatile String hosts; // the domain file's host list; null: this server alone
    volatile boolean lineOpen = true;
    String[] ad;

    private ApiServer() throws IOException {
        seed = loadSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        accounts = new Accounts(this);
        lines = new Lines(this);
        shop = new Shop(this);
        on("/files/bg.gif", this::domainFile);
        on("/index.php/api/index/check", r -> lineOpen ? ok("线路正常", null) : fail("线路维护中"));
        on("/api/client/check_update", this::checkUpdate);
        on("/api/account/get_url", this::appUrls);
        on("/api/client/app_log", this::appLog);
        ad = new String[]{fill(str(seed, "ad_image")), fill(str(seed, "ad_link"))};
        on("/api/account/get_ads", r -> ok("获取成功", Map.of("image", ad[0], "link", ad[1])));
        on("/api/shield/exclude_shield", this::shield);
        on("/api/client/get_patch", this::patchInfo);
        on("/api/client/patch_file", r -> patchFile == null ? fail("暂无补丁") : new Raw("application/octet-stream", patchFile));
        prefix("/html/", this::page);
        prefix("/files/app-", r -> update != null && ((String) update.get("downloadUrl")).endsWith(r.path)
                ? new Raw("application/vnd.android.package-archive", apkFile) : null);
        accounts.routes();
        lines.routes();
        shop.routes();
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        log("listening on " + base + " (VPN lines: " + lines.addresses() + ")");
    }

    // ---------------------------------------------------------------- API for tests and the start

    /**
     * Starts the server once per class loader; later calls return the running one. Each call points
     * the app's address settings at it (another sandbox's server may have taken them meanwhile).
     */
    public static synchronized ApiServer start() {
        if (instance == null) {
            System.setProperty("java.awt.headless", "true");
            try {
                instance = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("tormenia.domains", instance.base + "files/bg.gif");
        System.setProperty("tormenia.iplookup", instance.base + "iplookup");
        return instance;
    }

    public static int port() {
        return start().http.getAddress().getPort();
    }

    /** Adds an account; expireMillis is the absolute expiry time, vip 0 none, 1 VIP, 2 senior VIP. */
    public static void addUser(String username, String password, String phone, long expireMillis, int vip) {
        start().accounts.add(username, password, phone, expireMillis, vip);
    }

    /** The last SMS / e-mail code sent to a phone number or an address (null if none). */
    public static String lastCode(String target) {
        return start().accounts.lastCodes.get(target);
    }

    /** The last image captcha text handed out. */
    public static String lastCaptcha() {
        return start().accounts.lastCaptcha;
    }

    /** Sends a system message to every account (listed first, as the newest). */
    public static void addMessage(String msgId, String title, String content, String sendDate) {
        JsonObject m = new JsonObject();
        m.addProperty("msg_id", msgId);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("send_date", sendDate);
        com.google.gson.JsonArray all = new com.google.gson.JsonArray();
        all.add(m);
        all.addAll(start().seed.getAsJsonArray("messages"));
        start().seed.add("messages", all);
    }

    /** Whether real-name verification is required ("true") or only suggested ("false"), as get_auth_status reports. */
    public static void setAuthConstraint(String constraint) {
        start().seed.addProperty("auth_constraint", constraint);
    }

    /** Makes client/check_update offer this version to clients older than it. */
    public static void setNewVersion(int versionCode, String versionName, String changelog) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("versionCode", versionCode);
        u.put("versionName", versionName);
        u.put("downloadUrl", start().base + "files/app-" + versionName + ".apk");
        u.put("changelog", changelog);
        u.put("update_open", 1);
        // The file it names: a small zip that says which version it is (no real package to offer).
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version"));
            zip.write((versionCode + " " + versionName + "\n" + changelog).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        start().apkFile = out.toByteArray();
        start().update = u;
    }

    /** Seed line i as the app sees it: ip (its VPN auth address), exit_ip, province, city... */
    public static Map<String, Object> line(int i) {
        return start().lines.entity(start().lines.lines.get(i));
    }

    /** Makes account/get_ads hand out this banner (image URL, link; "" for none). */
    public static void setAd(String image, String link) {
        start().ad = new String[]{image, link};
    }

    /** Publishes a hot patch (bytes served as they are by client/patch_file). */
    public static void setPatch(int vCode, String vName, byte[] file) {
        ApiServer s = start();
        s.patch = new LinkedHashMap<>(Map.of("v_code", vCode, "v_name", vName, "url", s.base + "api/client/patch_file"));
        s.patchFile = file;
    }

    /** Makes the domain file name these hosts in this order (none: this server alone). */
    public static void setHosts(String... hosts) {
        start().hosts = hosts.length == 0 ? null : String.join("|", hosts);
    }

    /** This server's host as the domain file names it. */
    public static String host() {
        return "127.0.0.1:" + port();
    }

    /** A host on which nothing listens (a line that cannot be reached). */
    public static String deadHost() {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return "127.0.0.1:" + socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes or opens this server's line: a closed line answers the line check with ret "1". */
    public static void setLineOpen(boolean open) {
        start().lineOpen = open;
    }

    /** client/app_log reports received so far ({client_num, type, time}). */
    public static List<Map<String, Object>> appLogs() {
        return start().appLogs;
    }

    // ---------------------------------------------------------------- start-up endpoints

    /** A GIF that carries the encrypted host list after its trailer, between hex markers. */
    private Object domainFile(Req r) {
        String hosts = this.hosts == null ? "127.0.0.1:" + http.getAddress().getPort() : this.hosts;
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                0x21, (byte) 0xF9, 4, 1, 0, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B};
        byte[] tail = ("5B2D3E" + HexUtils.stringToHex(CryptoUtils.encrypt(hosts)) + "3C2D5D").getBytes(StandardCharsets.US_ASCII);
        byte[] body = new byte[gif.length + tail.length];
        System.arraycopy(gif, 0, body, 0, gif.length);
        System.arraycopy(tail, 0, body, gif.length, tail.length);
        return new Raw("image/gif", body);
    }

    private Object checkUpdate(Req r) {
        Map<String, Object> u = update;
        int current = r.p("version").matches("\\d+") ? Integer.parseInt(r.p("version")) : 0;
        if (u != null && (Integer) u.get("versionCode") > current) return reply("0", "1", "发现新版本", u);
        return reply("0", "0", "已是最新版本", null);
    }

    private Object appUrls(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"yz_agreement_url", "buyurl", "helpurl", "indexurl", "activityurl", "ucenterurl",
                "abouturl", "allowance", "records", "user_record", "terminal", "service_url"}) {
            m.put(k, fill(str(seed.getAsJsonObject("urls"), k)));
        }
        m.put("go_api_url", base + "go/");
        m.put("go_static_url", base + "go/static");
        return ok("获取成功", m);
    }

    private Object appLog(Req r) {
        appLogs.add(new LinkedHashMap<>(Map.of("client_num", r.p("client_num"), "type", r.p("type"), "time", now())));
        return ok("记录成功", null);
    }

    private Object shield(Req r) {
        accounts.session(r);
        return ok("获取成功", Accounts.plain(seed.get("shield_packages")));
    }

    private Object patchInfo(Req r) {
        int current = r.p("version").matches("\\d+") ? Integer.parseInt(r.p("version")) : 0;
        return patch == null || (Integer) patch.get("v_code") <= current ? fail("暂无补丁") : ok("获取成功", patch);
    }

    /** Web pages named by account/get_url (agreement, help, service...). */
    private Object page(Req r) {
        String name = r.path.substring("/html/".length());
        JsonElement text = seed.getAsJsonObject("pages").get(name);
        if (text == null) return null;
        String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + text.getAsString() + "</body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- plumbing

    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    public void prefix(String pathPrefix, Handler h) {
        prefixes.put(pathPrefix, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Object out;
        try {
            Req r = new Req(ex, path);
            Handler h = routes.get(path);
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                if (h == null && path.startsWith(e.getKey())) h = e.getValue();
            }
            synchronized (this) {
                out = h == null ? null : h.handle(r);
            }
        } catch (Answer a) {
            out = a.reply;
        } catch (Exception e) {
            e.printStackTrace();
            out = fail("服务器错误: " + e);
        }
        byte[] body;
        String type;
        int status = 200;
        if (out instanceof Raw) {
            body = ((Raw) out).body;
            type = ((Raw) out).type;
        } else if (out == null) {
            log(ex.getRequestMethod() + " " + path + " -> 404");
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else {
            String json = GSON.toJson(out);
            log(ex.getRequestMethod() + " " + path + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            body = json.getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Request parameters from the query, a JSON body, a form body or a multipart body. */
    public static final class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.contains("json") || text.startsWith("{")) {
                if (!text.isEmpty()) {
                    for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                    }
                }
            } else {
                form(text);
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (head.contains("filename=")) files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                else params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        /** Parameter value, "" when absent. */
        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        public String cookie(String name) {
            for (String c : header("Cookie").split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return "";
        }

        public void setCookie(String name, String value) {
            ex.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Envelope read by BaseModel / BaseEntity: ret, code, msg as strings, payload under "ret_data". */
    static Map<String, Object> reply(String ret, String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret", ret);
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("ret_data", data);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return reply("0", "1", msg, data);
    }

    static Map<String, Object> fail(String msg) {
        return reply("1", "0", msg, null);
    }

    /** Thrown by a handler to answer at once (e.g. a missing session). */
    static final class Answer extends RuntimeException {
        final Map<String, Object> reply;

        Answer(Map<String, Object> reply) {
            super(String.valueOf(reply.get("msg")), null, false, false);
            this.reply = reply;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Seed strings may name this server as {base}. */
    String fill(String s) {
        return s.replace("{base}", base);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xFF));
        return sb.toString();
    }

    static String now() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    private static JsonObject loadSeed() throws IOException {
        Path file = Paths.get(System.getProperty("tormenia.seed", "stubs/server/stubserver/seed.json"));
        try (InputStream in = Files.exists(file) ? Files.newInputStream(file) : ApiServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("seed.json not found at " + file.toAbsolutePath() + " nor on the class path");
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
