// Part of the stand-in backend: accounts, captcha, SMS / e-mail codes, sessions and terminals,
// account info, real-name verification (GO API), system messages and customer-service contacts.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tormenia.proxy.utils.CryptoUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static stubserver.ApiServer.RND;
import static stubserver.ApiServer.Answer;
import static stubserver.ApiServer.Raw;
import static stubserver.ApiServer.Req;
import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.randomHex;
import static stubserver.ApiServer.reply;
import static stubserver.ApiServer.str;

/**
 * Keeps all backend state in memory: accounts built from the seed JSON's "users" array, sessions
 * keyed by a random id, captcha answers, one-time codes, verification records and uploaded files.
 * routes() binds each API path to a handler. Each handler reads parameters through Req and returns
 * a map built by ok, fail or reply, or throws Answer, as session() does with a "timeout" reply
 * when no session matches. Codes are checked in a fixed order: captcha() stores an answer that
 * captchaOk later compares, and send() logs a six-digit code instead of delivering it. checkCode
 * accepts that code once, for the same purpose, within ten minutes. login first drops the caller's
 * earlier session for the same client id. It then answers "overtop" when the account already holds
 * as many sessions as its terminal limit, which is 2 for vip 2 and 1 otherwise. lastCaptcha and
 * lastCodes are visible in the package and hold the latest answers.
 */
final class Accounts {

    static final class Account {
        int id;
        String username, password, phone = "", email = "", nick = "", token = "";
        long expire;
        int vip, terminals = 1;
        final Set<String> readMsgs = new HashSet<>();
        final Map<String, Map<String, Object>> auth = new HashMap<>(); // "personal"/"company" -> PersonalBean
    }

    static final class Session {
        String id, clientId, ip, time;
        Account acc;
    }

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final long DAY = 86_400_000L;

    private final ApiServer s;
    final List<Account> all = new ArrayList<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    volatile String lastCaptcha;
    private final Map<String, String[]> codes = new HashMap<>(); // target -> {code, purpose, millis}
    final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> certifies = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 10001;

    Accounts(ApiServer s) {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            add(str(u, "username"), str(u, "password"), str(u, "phone"),
                    System.currentTimeMillis() + u.get("days").getAsLong() * DAY, u.get("vip").getAsInt());
        }
    }

    void routes() {
        s.on("/core/api/img_verify", this::captcha);
        s.on("/api/account/get_code_new_test", this::smsCode);
        s.on("/api/account/get_code", this::mailCode);
        s.on("/api/account/reg_new_v3", this::register);
        s.on("/api/account/login_v2", this::login);
        s.on("/api/account/login_new", this::login);
        s.on("/api/client/clear_session", this::clearSession);
        s.on("/api/account/forget_pwd", this::forgetPwd);
        s.on("/api/account/set_pass_test", this::setPass);
        s.on("/api/account/set_phone", r -> bindPhone(r, session(r).acc));
        s.on("/api/account/set_phone_bind", r -> bindPhone(r, find(r.p("username"))));
        s.on("/api/account/set_email", this::setEmail);
        s.on("/api/account/get_user_all", r -> ok("获取成功", userInfo(session(r).acc)));
        s.on("/api/account/online_list", r -> ok("获取成功", terminals(session(r).acc)));
        s.on("/api/account/get_info", r -> ok("获取成功", meal(session(r).acc)));
        s.on("/api/ucenter/check_user_info", this::checkUserInfo);
        s.on("/api/account/chk_account_enable", this::checkEnable);
        s.on("/api/ucenter/msg_list", this::msgList);
        s.on("/api/ucenter/read_flag", this::readFlag);
        s.on("/api/service/kefu_atom", r -> {
            session(r);
            return ok("获取成功", map(s.seed.getAsJsonObject("kefu")));
        });
        s.on("/go/api/user_auth/get_auth_status", this::authStatus);
        s.on("/go/api/user_auth/api_certify_auth", this::certify);
        s.on("/go/api/user_auth/get_scan_face_result", r -> certifyOf(r, session(r).acc) == null ? fail("认证记录不存在") : fail("人脸认证未完成"));
        s.on("/go/api/user_auth/file_upload", this::upload);
        s.on("/go/api/user_auth/user_auth", this::userAuth);
        s.on("/go/api/user_auth/re_user_auth", this::reAuth);
        s.prefix("/go/static/", r -> {
            byte[] f = uploads.get(r.path.substring("/go/static/".length()));
            return f == null ? null : new Raw("image/jpeg", f);
        });
    }

    // ---------------------------------------------------------------- state

    Account add(String username, String password, String phone, long expire, int vip) {
        Account a = find(username);
        if (a == null) {
            a = new Account();
            a.id = nextId++;
            a.username = username;
            a.nick = username;
            a.token = String.format("Q%08d", RND.nextInt(100_000_000)); // the account's coupon code (ExpireDialog)
            all.add(a);
        }
        a.password = password;
        a.phone = phone == null ? "" : phone;
        a.expire = expire;
        a.vip = vip;
        a.terminals = vip == 2 ? 2 : 1;
        return a;
    }

    /** By user name, then by phone. */
    Account find(String name) {
        for (Account a : all) if (a.username.equals(name)) return a;
        for (Account a : all) if (!a.phone.isEmpty() && a.phone.equals(name)) return a;
        return null;
    }

    /** The caller's session: body session_id, else the session_id header; else answers "timeout". */
    Session session(Req r) {
        Session se = sessions.get(r.p("session_id").isEmpty() ? r.header("session_id") : r.p("session_id"));
        if (se == null) throw new Answer(reply("1", "timeout", "登录已失效,请重新登录", null));
        return se;
    }

    /** Checked by the VPN auth port: null when the account may connect, else the reason. */
    String vpnAuth(String username, String password) {
        Account a = find(username);
        if (a == null || !a.password.equals(password)) return "用户名或密码错误";
        if (a.expire <= System.currentTimeMillis()) return "账号已过期,请续费后使用";
        return null;
    }

    // ---------------------------------------------------------------- captcha and codes

    private Object captcha(Req r) throws IOException {
        String key = r.cookie("captcha_id");
        if (key.isEmpty()) {
            key = randomHex(8);
            r.setCookie("captcha_id", key);
        }
        String code = String.format("%04d", RND.nextInt(10000));
        captchas.put(key, code);
        if (!r.header("client_id").isEmpty()) captchas.put("client:" + r.header("client_id"), code);
        lastCaptcha = code;
        return new Raw("image/png", png(code));
    }

    private boolean captchaOk(Req r) {
        String c = captchas.get(r.cookie("captcha_id"));
        if (c == null) c = captchas.get("client:" + r.header("client_id"));
        return c != null && c.equals(r.p("verify").trim());
    }

    private void send(String target, String purpose, String via) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(target, new String[]{code, purpose, String.valueOf(System.currentTimeMillis())});
        lastCodes.put(target, code);
        ApiServer.log("[" + via + " gateway] to " + target + ": 您的验证码是 " + code + " (" + purpose + ")");
    }

    /** A code is good once, for its purpose, within 10 minutes. */
    private boolean checkCode(String target, String purpose, String code) {
        String[] c = codes.get(target);
        if (c == null || !c[0].equals(code.trim()) || !c[1].equals(purpose)
                || System.currentTimeMillis() - Long.parseLong(c[2]) > 600_000) return false;
        codes.remove(target);
        return true;
    }

    private Object smsCode(Req r) {
        String num = r.p("num"), purpose = r.p("code").isEmpty() ? "rst_pass" : r.p("code");
        if (!PHONE.matcher(num).matches()) return fail("手机号格式不正确");
        if (!captchaOk(r)) return fail("图形验证码错误");
        boolean used = find(num) != null;
        if (purpose.equals("fgt_pass") && !used) return fail("该手机号未注册");
        if (!purpose.equals("fgt_pass") && used) return fail("该手机号已被使用");
        send(num, purpose, "SMS");
        return ok("验证码已发送", null);
    }

    private Object mailCode(Req r) {
        session(r);
        if (!EMAIL.matcher(r.p("num")).matches()) return fail("邮箱格式不正确");
        send(r.p("num"), "email", "MAIL");
        return ok("验证码已发送到邮箱", null);
    }

    // ---------------------------------------------------------------- account endpoints

    private Object register(Req r) {
        String phone = r.p("phone"), pwd = r.p("password");
        if (!PHONE.matcher(phone).matches()) return fail("手机号格式不正确");
        if (pwd.length() < 6 || pwd.length() > 20) return fail("密码长度必须是6~20位");
        if (!captchaOk(r)) return fail("图形验证码错误");
        if (find(phone) != null) return fail("该手机号已注册");
        if (!checkCode(phone, "rst_pass", r.p("phone_code"))) return fail("短信验证码错误或已过期");
        Account a = add(phone, pwd, phone, System.currentTimeMillis(), 0);
        return ok("注册成功", map2("is_bind", 1, "username", a.username));
    }

    private Object login(Req r) {
        Account a = find(r.p("username"));
        if (a == null || !a.password.equals(r.p("password"))) return fail("用户名或密码错误");
        String client = r.p("client_id").isEmpty() ? r.header("client_id") : r.p("client_id");
        sessions.values().removeIf(x -> x.acc == a && x.clientId.equals(client));
        List<Map<String, Object>> others = terminals(a);
        if (others.size() >= a.terminals) return reply("1", "overtop", "登录终端数已达上限,请先下线其他终端", others);
        Session se = new Session();
        se.id = randomHex(16);
        se.acc = a;
        se.clientId = client;
        se.ip = r.ex.getRemoteAddress().getAddress().getHostAddress();
        se.time = ApiServer.now();
        sessions.put(se.id, se);
        return ok("登录成功", map2("session_id", se.id, "info", userInfo(a)));
    }

    private Object clearSession(Req r) {
        Session se = sessions.get(r.p("session_id"));
        if (se == null || !se.acc.username.equals(r.p("username"))) return fail("该终端已下线");
        sessions.remove(se.id);
        return ok("下线成功", null);
    }

    private Object forgetPwd(Req r) {
        Account a = find(r.p("num"));
        if (a == null || !a.phone.equals(r.p("num"))) return fail("该手机号未注册");
        if (r.p("password").length() < 6 || r.p("password").length() > 20) return fail("密码长度必须是6~20位");
        if (!checkCode(r.p("num"), "fgt_pass", r.p("code"))) return fail("短信验证码错误或已过期");
        a.password = r.p("password");
        return ok("密码重置成功", null);
    }

    private Object setPass(Req r) {
        Account a = session(r).acc;
        if (!captchaOk(r)) return fail("图形验证码错误");
        if (!a.password.equals(r.p("password"))) return fail("原密码错误");
        String pwd = r.p("new_password");
        if (pwd.length() < 6 || pwd.length() > 20) return fail("密码长度必须是6~20位");
        a.password = pwd;
        return ok("密码修改成功", null);
    }

    private Object bindPhone(Req r, Account a) {
        String phone = r.p("phone");
        if (a == null) return fail("用户不存在");
        if (!PHONE.matcher(phone).matches()) return fail("手机号格式不正确");
        if (find(phone) != null) return fail("该手机号已被使用");
        if (!checkCode(phone, "rst_pass", r.p("phone_code"))) return fail("短信验证码错误或已过期");
        a.phone = phone;
        return ok("绑定成功", map2("username", a.username, "phone", phone));
    }

    private Object setEmail(Req r) {
        Account a = session(r).acc;
        String email = r.p("email");
        if (!EMAIL.matcher(email).matches()) return fail("邮箱格式不正确");
        if (!checkCode(email, "email", r.p("email_code"))) return fail("邮箱验证码错误或已过期");
        a.email = email;
        return ok("邮箱绑定成功", null);
    }

    private Object checkEnable(Req r) {
        String sid;
        try {
            sid = CryptoUtils.decrypt(r.p("token"));
        } catch (RuntimeException e) {
            sid = "";
        }
        Session se = sessions.get(sid);
        if (se == null) return reply("1", "timeout", "登录已失效,请重新登录", null);
        long left = se.acc.expire - System.currentTimeMillis();
        if (left <= 0) return reply("1", "timeout", "您的套餐已到期,请续费后重新登录", null);
        if (se.acc.phone.isEmpty()) return reply("0", "bind", "账号可用", null);
        if (left < 3 * DAY) return reply("0", "recharge", "套餐即将到期", null);
        return ok("账号可用", null);
    }

    private Object checkUserInfo(Req r) {
        Account a = session(r).acc;
        Object[] left = left(a.expire);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("vip_type", String.valueOf(a.vip));
        d.put("bind_phone", !a.phone.isEmpty());
        d.put("last_time", left[0]);
        d.put("last_time_type", left[1]);
        d.put("phone_num", a.phone);
        d.put("bind_wechat", "0");
        d.put("expire_time", ApiServer.format(a.expire, "yyyy-MM-dd HH:mm:ss"));
        d.put("vip_time", a.vip == 1 ? (int) (a.expire / 1000) : 0);
        d.put("s_vip_time", a.vip == 2 ? (int) (a.expire / 1000) : 0);
        Map<String, Object> m = reply("0", "1", "获取成功", d);
        m.put("timestamp", (int) (System.currentTimeMillis() / 1000));
        return m;
    }

    // ---------------------------------------------------------------- shapes

    /** UserEnetity */
    Map<String, Object> userInfo(Account a) {
        Object[] left = left(a.expire);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("username", a.username);
        m.put("show_username", a.phone.isEmpty() ? a.username : a.phone);
        m.put("nick_name", a.nick);
        m.put("avatar", "");
        m.put("award_flag", "0");
        m.put("change", "0");
        m.put("email", a.email);
        m.put("phone", a.phone);
        m.put("status", 1);
        m.put("expire_time_format", ApiServer.format(a.expire, "yyyy-MM-dd HH:mm:ss"));
        m.put("last_time", String.valueOf(left[0]));
        m.put("last_time_type", left[1]);
        m.put("token", a.token);
        m.put("coupoum", 0.0);
        m.put("three_day_expire", a.expire - System.currentTimeMillis() < 3 * DAY);
        return m;
    }

    /** ExceedUserEnetity list: the account's sessions. */
    List<Map<String, Object>> terminals(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Session se : sessions.values()) {
            if (se.acc != a) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("session_id", se.id);
            m.put("username", a.username);
            m.put("client_id", se.clientId);
            m.put("ip", se.ip);
            m.put("login_time", se.time);
            list.add(m);
        }
        return list;
    }

    /** MealEnetity */
    private Map<String, Object> meal(Account a) {
        Object[] left = left(a.expire);
        long secs = Math.max(0, (a.expire - System.currentTimeMillis()) / 1000);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expire_time", (int) (a.expire / 1000));
        m.put("last_time", left[0]);
        m.put("last_time_type", left[1]);
        m.put("last_time_format", left[0] + "" + left[1]);
        m.put("last_vip_time", a.vip == 1 ? (int) secs : 0);
        m.put("last_vip_time_format", a.vip == 1 ? left[0] + "" + left[1] : "0天");
        m.put("last_s_vip_time", a.vip == 2 ? (int) secs : 0);
        m.put("last_s_vip_time_format", a.vip == 2 ? left[0] + "" + left[1] : "0天");
        m.put("s_vip_time", a.vip == 2 ? (int) (a.expire / 1000) : 0);
        m.put("vip_time", a.vip == 1 ? (int) (a.expire / 1000) : 0);
        return m;
    }

    /** Time left as {amount, unit}. */
    static Object[] left(long expire) {
        long secs = Math.max(0, (expire - System.currentTimeMillis()) / 1000);
        if (secs >= 86400) return new Object[]{(int) (secs / 86400), "天"};
        if (secs >= 3600) return new Object[]{(int) (secs / 3600), "小时"};
        return new Object[]{(int) (secs / 60), "分钟"};
    }

    // ---------------------------------------------------------------- messages

    private Object msgList(Req r) {
        Account a = session(r).acc;
        int page = r.p("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.p("page"))) : 1;
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("messages")) {
            Map<String, Object> m = map(e.getAsJsonObject());
            m.put("read_flag", a.readMsgs.contains(String.valueOf(m.get("msg_id"))) ? "1" : "0");
            list.add(m);
        }
        List<Map<String, Object>> pageList = list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10));
        return reply("0", list.isEmpty() ? "2" : "1", list.isEmpty() ? "暂无消息" : "获取成功", new ArrayList<>(pageList));
    }

    private Object readFlag(Req r) {
        Account a = session(r).acc;
        boolean found = false;
        for (JsonElement e : s.seed.getAsJsonArray("messages")) {
            String id = str(e.getAsJsonObject(), "msg_id");
            if (r.p("msg_id").isEmpty() || r.p("msg_id").equals(id)) {
                a.readMsgs.add(id);
                found = true;
            }
        }
        return found ? reply("0", "1", "标记已读成功", null) : fail("消息不存在");
    }

    // ---------------------------------------------------------------- real-name verification (GO API)

    private Object authStatus(Req r) {
        Account a = session(r).acc;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("constraint", str(s.seed, "auth_constraint"));
        if (!a.auth.isEmpty()) d.put("data", new LinkedHashMap<>(a.auth));
        return ok("获取成功", d);
    }

    private Object certify(Req r) {
        Account a = session(r).acc;
        if (r.p("name").isEmpty()) return fail("请输入真实姓名");
        if (!r.p("identity").matches("\\d{17}[\\dXx]")) return fail("请输入真实身份证号");
        String id = randomHex(12);
        certifies.put(id, map2("account", a, "name", r.p("name"), "identity", r.p("identity"), "type", r.p("type")));
        return ok("获取成功", map2("certify_id", id, "url", s.base + "html/certify?certify_id=" + id));
    }

    private Map<String, Object> certifyOf(Req r, Account a) {
        Map<String, Object> c = certifies.get(r.p("certify_id"));
        return c != null && c.get("account") == a ? c : null;
    }

    private Object upload(Req r) {
        session(r);
        byte[] f = r.files.get("f");
        if (f == null || f.length == 0) return fail("上传失败,未收到文件");
        String path = "upload/" + randomHex(8) + ".jpg";
        uploads.put(path, f);
        return ok("上传成功", map2("path", path));
    }

    /** No face check ever passes here (the identity SDK never verifies): the submission is kept as refused (Status -1). */
    private Object userAuth(Req r) {
        Account a = session(r).acc;
        Map<String, Object> c = certifyOf(r, a);
        if (c == null) return fail("认证记录不存在");
        int now = (int) (System.currentTimeMillis() / 1000);
        Map<String, Object> bean = map2("Id", a.id * 10 + a.auth.size(), "Uid", a.id, "Name", c.get("name"), "Identity", c.get("identity"),
                "Type", r.p("type"), "Status", -1, "AlipayAuth", 0, "License", r.p("images"), "CreateTime", now, "UpdateTime", now);
        a.auth.put(r.p("type"), bean);
        return ok("人脸认证未通过", bean);
    }

    private Object reAuth(Req r) {
        Account a = session(r).acc;
        Map<String, Object> bean = a.auth.get(r.p("type"));
        if (bean != null && Integer.valueOf(-1).equals(bean.get("Status"))) a.auth.remove(r.p("type"));
        return ok("可重新提交认证", null);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (o != null) for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), plain(e.getValue()));
        return m;
    }

    /** Seed JSON as plain values; whole numbers stay integers (Gson alone would make them doubles). */
    static Object plain(JsonElement e) {
        if (e.isJsonObject()) return map(e.getAsJsonObject());
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.isJsonNull()) return null;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? (Object) e.getAsLong() : (Object) d;
        }
        return e.getAsString();
    }

    static Map<String, Object> map2(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    /** The captcha text drawn with a 5x7 digit font, scaled, with noise. */
    static byte[] png(String code) throws IOException {
        int scale = 4, w = code.length() * 6 * scale + 4 * scale, h = 11 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, 0xF0F0F0);
        for (int i = 0; i < code.length(); i++) {
            String g = DIGITS[code.charAt(i) - '0'];
            int ox = 2 * scale + i * 6 * scale, oy = scale + RND.nextInt(3 * scale), color = RND.nextInt(0x808080);
            for (int b = 0; b < 35; b++) {
                if (g.charAt(b) != '1') continue;
                for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) img.setRGB(ox + (b % 5) * scale + dx, oy + (b / 5) * scale + dy, color);
            }
        }
        for (int i = 0; i < w * h / 12; i++) img.setRGB(RND.nextInt(w), RND.nextInt(h), RND.nextInt(0xFFFFFF));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
