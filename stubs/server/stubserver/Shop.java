// Part of the stand-in backend: packages, quotes and orders (core/bus/gateway) with coupons, and the
// Alipay / WeChat sign endpoints. It only signs orders: nothing here ever marks an order paid.
package stubserver;

import com.google.gson.JsonElement;
import com.tormenia.proxy.utils.CryptoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.Accounts.Account;
import static stubserver.Accounts.map;
import static stubserver.Accounts.map2;
import static stubserver.ApiServer.RND;
import static stubserver.ApiServer.Req;
import static stubserver.ApiServer.fail;
import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.randomHex;
import static stubserver.ApiServer.str;

final class Shop {

    private final ApiServer s;
    private final List<Map<String, Object>> packages = new ArrayList<>();
    private final Map<String, Map<String, Object>> coupons = new HashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();

    Shop(ApiServer s) {
        this.s = s;
        for (JsonElement e : s.seed.getAsJsonArray("packages")) packages.add(map(e.getAsJsonObject()));
        for (JsonElement e : s.seed.getAsJsonArray("coupons")) coupons.put(str(e.getAsJsonObject(), "code"), map(e.getAsJsonObject()));
    }

    void routes() {
        s.on("/api/account/get_package_list", r -> {
            s.accounts.session(r);
            return ok("获取成功", packages);
        });
        s.on("/core/bus/gateway", this::gateway);
        s.on("/core/unionpay/api_ali_sign_atom", this::aliSign);
        s.on("/core/unionpay/atom_api_wx_sign", this::wxSign);
    }

    /** req_type 1: quote (OrderEntity); req_type 2: create the order at the quoted money. */
    private Object gateway(Req r) {
        Account a = s.accounts.session(r).acc;
        Map<String, Object> pkg = Lines.find(packages, "id", r.p("pak_id"));
        if (pkg == null) return fail("套餐不存在");
        int num = r.p("num").matches("[1-9]\\d{0,2}") ? Integer.parseInt(r.p("num")) : 1;
        BigDecimal price = new BigDecimal(String.valueOf(pkg.get("price"))).multiply(BigDecimal.valueOf(num));
        String msg = "获取成功", code = r.p("coupon").trim();
        Map<String, Object> couponInfo = map2("code", "", "price", 0);
        if (!code.isEmpty()) {
            Map<String, Object> c = coupons.get(code);
            if (c == null) msg = "优惠券不存在";
            else if (Boolean.TRUE.equals(c.get("used"))) couponInfo.put("code", "0");
            else {
                BigDecimal off = new BigDecimal(String.valueOf(c.get("price")));
                price = price.subtract(off).max(BigDecimal.ONE);
                couponInfo = map2("code", code, "price", off);
            }
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order", "");
        order.put("type", pkg.get("name"));
        order.put("num", num);
        order.put("sum_terminal", ((Number) pkg.get("terminals")).intValue() * num);
        order.put("sum_price", price.stripTrailingZeros().toPlainString());
        order.put("coupon_info", couponInfo);
        order.put("auto_coupon_price", 0);
        order.put("auto_layer_text", "");
        if (!r.p("req_type").equals("2")) return ok(msg, order);

        if (!msg.equals("获取成功")) return fail(msg);
        if ("0".equals(couponInfo.get("code"))) return fail("该券已失效");
        BigDecimal money;
        try {
            money = new BigDecimal(r.p("money"));
        } catch (NumberFormatException e) {
            return fail("订单金额有误");
        }
        // Alipay is shown one yuan cheaper than the quote.
        if (money.compareTo(price) != 0 && money.compareTo(price.subtract(BigDecimal.ONE)) != 0) return fail("订单金额有误");
        String id = "TM" + ApiServer.format(System.currentTimeMillis(), "yyyyMMddHHmmss") + (1000 + RND.nextInt(9000));
        orders.put(id, map2("order_id", id, "account", a, "package", pkg.get("id"), "name", pkg.get("name"),
                "money", money.toPlainString(), "coupon", code, "paid", false, "created", ApiServer.now()));
        order.put("order", id);
        return ok("下单成功", order);
    }

    private Map<String, Object> order(Req r) {
        Map<String, Object> o = orders.get(r.p("order_id"));
        return o != null && o.get("account") == s.accounts.session(r).acc ? o : null;
    }

    /** Answers the Alipay order string both bare ("sign") and under data. */
    private Object aliSign(Req r) {
        Map<String, Object> o = order(r);
        if (o == null) return fail("订单不存在");
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", str(s.seed, "alipay_appid"));
        p.put("biz_content", ApiServer.GSON.toJson(map2("out_trade_no", o.get("order_id"), "total_amount", o.get("money"),
                "subject", o.get("name"), "product_code", "QUICK_MSECURITY_PAY")));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "MD5");
        p.put("timestamp", ApiServer.now());
        p.put("version", "1.0");
        StringBuilder sb = new StringBuilder();
        p.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
        String orderString = sb.append("sign=").append(CryptoUtils.sign(p)).toString();
        Map<String, Object> m = ok("获取成功", map2("sign", orderString));
        m.put("sign", orderString);
        return m;
    }

    /** PayEntity for the WeChat SDK. */
    private Object wxSign(Req r) {
        Map<String, Object> o = order(r);
        if (o == null) return fail("订单不存在");
        Map<String, String> p = new TreeMap<>();
        p.put("appid", str(s.seed, "wx_appid"));
        p.put("partnerid", str(s.seed, "wx_partnerid"));
        p.put("prepayid", "wx" + randomHex(14));
        p.put("noncestr", randomHex(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        Map<String, Object> data = new LinkedHashMap<>(p);
        data.put("timestamp", Long.parseLong(p.get("timestamp")));
        data.put("sign", CryptoUtils.sign(p));
        return ok("获取成功", data);
    }
}
