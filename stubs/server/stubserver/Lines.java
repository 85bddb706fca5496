// Part of the stand-in backend: provinces, cities, lines (each with its own VPN auth port on
// 127.0.0.1), the IP-area lookup, and the per-account IP pond (random IPs, records, collections,
// groups, notes).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tormenia.proxy.utils.CryptoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Accounts.Account;
import static stubserver.Accounts.map;
import static stubserver.Accounts.map2;
import static stubserver.ApiServer.RND;
import static stubserver.ApiServer.Req;
import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.reply;
import static stubserver.ApiServer.str;

final class Lines {

    /** The account's IP pond: collections, use records, groups. */
    static final class Pond {
        final List<Map<String, Object>> collects = new ArrayList<>();
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Map<String, Object>> groups = new ArrayList<>();
    }

    private static final int[] EXPIRE_MINUTES = {0, 5, 30, 60, 180, 360, 720};
    private static final int[] USED_DAYS = {0, 1, 3, 7, 30};

    private final ApiServer s;
    private final List<Map<String, Object>> provinces = new ArrayList<>();
    private final List<Map<String, Object>> cities = new ArrayList<>();
    /** Seed line fields plus "addr" (its VPN auth address) and province / city names. */
    final List<Map<String, Object>> lines = new ArrayList<>();
    private final Map<Account, Pond> ponds = new HashMap<>();
    private int nextId = 1;

    Lines(ApiServer s) throws IOException {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("provinces")) provinces.add(map(e.getAsJsonObject()));
        for (JsonElement e : s.seed.getAsJsonArray("cities")) cities.add(map(e.getAsJsonObject()));
        for (JsonElement e : s.seed.getAsJsonArray("lines")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> line = map(o);
            Map<String, Object> city = find(cities, "city_id", str(o, "city_id"));
            line.put("city", city.get("name"));
            line.put("province", find(provinces, "region_id", String.valueOf(city.get("region_id"))).get("name"));
            ServerSocket ss = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            line.put("addr", "127.0.0.1:" + ss.getLocalPort());
            lines.add(line);
            Thread t = new Thread(() -> accept(ss, line), "vpn-auth-" + str(o, "id"));
            t.setDaemon(true);
            t.start();
        }
    }

    void routes() {
        s.on("/api/server/get_rand_srv_new", this::randomLine);
        s.on("/api/server/get_server_list", this::serverList);
        s.on("/api/server/get_province_list", this::provinceLines);
        s.on("/iplookup", this::ipLookup);
        s.on("/api/pond/province_list", r -> ok("获取成功", provinces));
        s.on("/api/pond/city_list", r -> ok("获取成功", filter(cities, "region_id", r.p("region_id"))));
        s.on("/api/pond/ip_rand", this::ipRand);
        s.on("/api/pond/ip_use_list", this::useList);
        s.on("/api/pond/line_store", this::store);
        s.on("/api/pond/ip_use_add", this::useAdd);
        s.on("/api/pond/group_list", r -> ok("获取成功", pond(r).groups));
        s.on("/api/pond/group_add", this::groupAdd);
        s.on("/api/pond/group_del", this::groupDel);
        s.on("/api/pond/line_note", this::noteEdit);
    }

    String addresses() {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> line : lines) l.add(line.get("addr"));
        return l.toString();
    }

    // ---------------------------------------------------------------- VPN auth port

    /** Protocol: "AUTH user password" -> "OK exitIp" | "ERR message"; then "PING" -> "PONG" until closed. */
    private void accept(ServerSocket ss, Map<String, Object> line) {
        while (true) {
            try {
                Socket c = ss.accept();
                Thread t = new Thread(() -> vpnClient(c, line), "vpn-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void vpnClient(Socket c, Map<String, Object> line) {
        try (Socket sock = c;
             BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream(), StandardCharsets.UTF_8));
             Writer out = new OutputStreamWriter(sock.getOutputStream(), StandardCharsets.UTF_8)) {
            String l = in.readLine();
            if (l == null) return;
            String[] p = l.split(" ", 3);
            String err;
            synchronized (s) {
                err = p.length < 3 || !p[0].equals("AUTH") ? "请求格式错误" : s.accounts.vpnAuth(p[1], p[2]);
            }
            ApiServer.log("VPN " + line.get("addr") + " AUTH " + (p.length > 1 ? p[1] : "") + " -> " + (err == null ? "OK" : err));
            out.write(err == null ? "OK " + line.get("exit_ip") + "\n" : "ERR " + err + "\n");
            out.flush();
            if (err != null) return;
            while ((l = in.readLine()) != null) {
                if (l.trim().equals("PING")) {
                    out.write("PONG\n");
                    out.flush();
                }
            }
        } catch (IOException e) {
            // client went away
        }
    }

    // ---------------------------------------------------------------- lines

    /** LineEntity */
    Map<String, Object> entity(Map<String, Object> line) {
        Map<String, Object> m = map2("id", line.get("id"), "name", line.get("name"), "ip", line.get("addr"),
                "proxy_ip", line.get("addr"), "province", line.get("province"), "city", line.get("city"),
                "exit_ip", line.get("exit_ip"), "is_static", String.valueOf(line.get("static")));
        if (!String.valueOf(line.get("agree_type")).isEmpty()) m.put("agree_type", line.get("agree_type"));
        return m;
    }

    private Object randomLine(Req r) {
        s.accounts.session(r);
        boolean wantStatic = r.p("is_static").equals("true"), foreign = r.p("is_foreign").equals("1");
        List<Map<String, Object>> pick = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            if (Boolean.TRUE.equals(l.get("static")) == wantStatic && Boolean.TRUE.equals(l.get("foreign")) == foreign) pick.add(l);
        }
        if (pick.isEmpty()) return fail("暂无可用线路");
        return ok("获取成功", entity(pick.get(RND.nextInt(pick.size()))));
    }

    private Object serverList(Req r) {
        s.accounts.session(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            if (!r.p("province").isEmpty() && !r.p("province").equals(l.get("province"))) continue;
            if (!r.p("city").isEmpty() && !r.p("city").equals(l.get("city"))) continue;
            if (!String.valueOf(l.get("name")).contains(r.p("keyword"))) continue;
            list.add(entity(l));
        }
        return ok("获取成功", map2("line_info", list));
    }

    /** ProvinceEnetity list: lines grouped by province, static or not. */
    private Object provinceLines(Req r) {
        s.accounts.session(r);
        Map<Object, List<Map<String, Object>>> byProvince = new LinkedHashMap<>();
        for (Map<String, Object> l : lines) {
            if (!r.p("is_static").isEmpty() && Boolean.TRUE.equals(l.get("static")) != r.p("is_static").equals("true")) continue;
            byProvince.computeIfAbsent(l.get("province"), k -> new ArrayList<>()).add(entity(l));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        byProvince.forEach((p, l) -> list.add(map2("province", p, "serv_list", l)));
        return ok("获取成功", list);
    }

    /** IpEnetity (no envelope) for a connected line address or exit IP; the query must carry a good sign. */
    private Object ipLookup(Req r) {
        Map<String, String> params = new HashMap<>(r.params);
        String sign = params.remove("sign");
        if (sign == null || !sign.equals(CryptoUtils.sign(params))) return fail("签名错误");
        String ip = r.p("nas_ip");
        for (Map<String, Object> l : lines) {
            if (ip.equals(l.get("addr")) || ip.equals(l.get("exit_ip"))) return map2("ip", l.get("exit_ip"), "province", l.get("province"), "city", l.get("city"));
        }
        return map2("ip", ip, "province", "", "city", "");
    }

    // ---------------------------------------------------------------- pond

    private Pond pond(Req r) {
        return ponds.computeIfAbsent(s.accounts.session(r).acc, a -> new Pond());
    }

    /** Lines allowed by ip_area (1 only these cities, 2 not these) and city_list ("0" or "[12, 34]"). */
    private boolean cityOk(Req r, Object cityId) {
        Set<String> ids = new HashSet<>();
        Matcher m = Pattern.compile("\\d+").matcher(r.p("city_list"));
        while (m.find()) if (!m.group().equals("0")) ids.add(m.group());
        if (ids.isEmpty()) return true;
        if (r.p("ip_area").equals("1")) return ids.contains(String.valueOf(cityId));
        if (r.p("ip_area").equals("2")) return !ids.contains(String.valueOf(cityId));
        return true;
    }

    /** Whether this line was used within ip_used's period (0 none, 1 day, 3, 7, 30 days). */
    private boolean usedRecently(Req r, Pond pond, Object lineId) {
        int days = USED_DAYS[index(r.p("ip_used"), USED_DAYS.length)];
        for (Map<String, Object> rec : pond.records) {
            if (days > 0 && rec.get("line_id").equals(String.valueOf(lineId))
                    && System.currentTimeMillis() - (Long) rec.get("used_at") < days * 86_400_000L) return true;
        }
        return false;
    }

    /** IpModelEntity */
    private Map<String, Object> item(String id, Map<String, Object> line, String mark, Pond pond) {
        Map<String, Object> m = map2("id", id, "line_id", String.valueOf(line.get("id")), "mark", mark,
                "ip", line.get("exit_ip"), "region", line.get("province"), "city", line.get("city"),
                "city_id", line.get("city_id"), "agreement", String.valueOf(line.get("agree_type")).isEmpty() ? "open" : line.get("agree_type"),
                "is_collect", 0, "group_id", "0", "note", "");
        for (Map<String, Object> c : pond.collects) {
            if (c.get("line_id").equals(m.get("line_id")) && c.get("mark").equals(mark)) m.put("is_collect", 1);
        }
        return m;
    }

    private Object ipRand(Req r) {
        Pond pond = pond(r);
        List<Map<String, Object>> pick = new ArrayList<>();
        for (Map<String, Object> l : lines) if (cityOk(r, l.get("city_id")) && !usedRecently(r, pond, l.get("id"))) pick.add(l);
        int minMinutes = EXPIRE_MINUTES[index(r.p("ip_expire"), EXPIRE_MINUTES.length)];
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 10 && !pick.isEmpty(); i++) {
            Map<String, Object> l = pick.get(RND.nextInt(pick.size()));
            Map<String, Object> m = item("p" + nextId++, l, String.valueOf(l.get("addr")), pond);
            m.put("expire_time", minMinutes + 1 + RND.nextInt(1440 - minMinutes));
            list.add(m);
        }
        return ok(list.isEmpty() ? "暂无符合条件的IP" : "获取成功", list);
    }

    private Object useList(Req r) {
        Pond pond = pond(r);
        boolean collection = r.p("action").equals("2");
        String group = r.p("group_id");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : collection ? pond.collects : pond.records) {
            if (!cityOk(r, m.get("city_id"))) continue;
            if (collection && !group.isEmpty() && !group.equals("0") && !group.equals(m.get("group_id"))) continue;
            if (collection && usedRecently(r, pond, m.get("line_id"))) continue;
            list.add(m);
        }
        int page = r.p("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.p("page"))) : 1;
        List<Map<String, Object>> part = new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10)));
        return ok("获取成功", map2("list", part, "page", page, "total", list.size()));
    }

    private Object store(Req r) {
        Pond pond = pond(r);
        Map<String, Object> line = find(lines, "id", r.p("line_id"));
        if (line == null) return fail("线路不存在");
        String mark = r.p("ip").isEmpty() ? String.valueOf(line.get("addr")) : r.p("ip");
        pond.collects.removeIf(c -> c.get("line_id").equals(r.p("line_id")) && c.get("mark").equals(mark));
        if (!r.p("is_stored").equals("1")) return ok("已取消收藏", null);
        String group = r.p("group_id").isEmpty() ? "0" : r.p("group_id");
        if (!group.equals("0") && find(pond.groups, "id", group) == null) return fail("分组不存在");
        Map<String, Object> c = item("c" + nextId++, line, mark, pond);
        c.put("is_collect", 1);
        c.put("group_id", group);
        pond.collects.add(0, c);
        return ok("收藏成功", null);
    }

    private Object useAdd(Req r) {
        Pond pond = pond(r);
        Map<String, Object> line = find(lines, "id", r.p("line_id"));
        if (line == null) return fail("线路不存在");
        Map<String, Object> rec = item("u" + nextId++, line, r.p("ip").isEmpty() ? String.valueOf(line.get("addr")) : r.p("ip"), pond);
        rec.put("type", r.p("type"));
        rec.put("use_time", ApiServer.now());
        rec.put("used_at", System.currentTimeMillis());
        pond.records.add(0, rec);
        return ok("记录成功", null);
    }

    private Object groupAdd(Req r) {
        Pond pond = pond(r);
        String name = r.p("group_name").trim();
        if (name.isEmpty()) return reply("-1", "0", "分组名称不能为空", null);
        if (pond.groups.size() >= 5) return reply("-1", "0", "最多只能创建5个分组", null);
        if (find(pond.groups, "name", name) != null) return reply("-1", "0", "分组已存在", null);
        Map<String, Object> g = map2("id", nextId++, "name", name);
        pond.groups.add(g);
        return ok("添加成功", g);
    }

    private Object groupDel(Req r) {
        Pond pond = pond(r);
        Map<String, Object> g = find(pond.groups, "id", r.p("group_id"));
        if (g == null) return fail("分组不存在");
        pond.groups.remove(g);
        for (Map<String, Object> c : pond.collects) if (r.p("group_id").equals(c.get("group_id"))) c.put("group_id", "0");
        return ok("删除成功", null);
    }

    private Object noteEdit(Req r) {
        boolean found = false;
        for (Map<String, Object> c : pond(r).collects) {
            if (c.get("line_id").equals(r.p("line_id"))) {
                c.put("note", r.p("note"));
                found = true;
            }
        }
        return found ? ok("备注已保存", null) : fail("该IP未收藏");
    }

    // ---------------------------------------------------------------- helpers

    private static int index(String v, int size) {
        return v.matches("\\d+") ? Math.min(size - 1, Integer.parseInt(v)) : 0;
    }

    /** First entry whose key, as text, equals value. */
    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) if (text(m.get(key)).equals(value)) return m;
        return null;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> list, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) if (text(m.get(key)).equals(value)) out.add(m);
        return out;
    }

    static String text(Object o) {
        return String.valueOf(o);
    }
}
