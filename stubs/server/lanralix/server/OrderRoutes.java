package lanralix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static lanralix.server.ReplacementServer.fail;
import static lanralix.server.ReplacementServer.notLoggedIn;
import static lanralix.server.ReplacementServer.ok;
import static lanralix.server.ReplacementServer.page;
import static lanralix.server.ReplacementServer.str;

/**
 * Routes of the replacement server for charging, orders, payment and coupons.
 * Orders live in store.list("orders"), payments in store.list("payOrders") and the users' coupons
 * in store.list("userCoupons"), each entry a Map of strings. The pile is a plain stand-in: it
 * delivers its connector's power from the start, so energy grows with time (startMillis, metered
 * in whole minutes); stop prices that energy from the station's fee slots. Third-party payments
 * (Alipay, WeChat, UnionPay, bank page) cannot be confirmed here, so they never mark an order paid.
 */
class OrderRoutes {
    static final String CHARGING = "20";
    static final String UNPAID = "40";
    static final String PAY_CONFIRMING = "41";
    static final String PAID = "50";
    /** Volts the pile stand-in reports, and the battery it fills (kWh, starting at 20 %). */
    private static final double VOLTAGE = 500;
    private static final double BATTERY_KWH = 60;

    private final ReplacementServer s;
    private int nextSeq = 1;

    OrderRoutes(ReplacementServer s) {
        this.s = s;
        s.route("common/getOperators", this::operators);
        s.route("order/unpaidCheck", this::unpaidCheck);
        s.route("charging/scan", this::scan);
        s.route("charging/start", this::start);
        s.route("charging/query", this::query);
        s.route("charging/stop", this::stop);
        s.route("charging/printTicket", this::printTicket);
        s.route("order/detail", this::detail);
        s.route("order/list", this::list);
        s.route("order/pay", this::pay);
        s.route("order/pay/result", this::payResult);
        s.route("coupon/avaliable", this::couponsAvailable);
        s.route("coupon/list", this::couponList);
        s.route("coupon/rules", this::couponRules);
        s.route("coupon/stations", this::couponStations);
    }

    // ---- stations (stubs/data/stations.json, the map area's) ----

    private JsonObject stationsSeed() {
        return s.store.seed.get("stations").getAsJsonObject();
    }

    private JsonObject station(String stationId) {
        for (JsonElement e : stationsSeed().getAsJsonArray("stations")) {
            if (str(e.getAsJsonObject(), "stationId").equals(stationId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** [station, connector] whose field key has this value (and of this operator, if given). */
    private JsonObject[] connector(String key, String value, String operatorId) {
        for (JsonElement e : stationsSeed().getAsJsonArray("stations")) {
            JsonObject st = e.getAsJsonObject();
            if (!operatorId.isEmpty() && !operatorId.equals(str(st, "operatorId"))) {
                continue;
            }
            for (JsonElement c : st.getAsJsonArray("connectors")) {
                if (!value.isEmpty() && value.equals(str(c.getAsJsonObject(), key))) {
                    return new JsonObject[]{st, c.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The station's fee slot at this time of day. */
    private static JsonObject slot(JsonObject station, ZonedDateTime t) {
        int minute = t.getHour() * 60 + t.getMinute();
        JsonArray fees = station.getAsJsonArray("fees");
        for (JsonElement e : fees) {
            JsonObject f = e.getAsJsonObject();
            if (minute >= minutes(str(f, "startTime")) && minute < minutes(str(f, "endTime"))) {
                return f;
            }
        }
        return fees.get(0).getAsJsonObject();
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** {kWh, electricity fee, service fee} for power kW delivered from start to stop, slot by slot. */
    private static double[] price(JsonObject station, double powerKw, long start, long stop) {
        double[] r = new double[3];
        ZonedDateTime t = Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault());
        ZonedDateTime end = Instant.ofEpochMilli(stop).atZone(ZoneId.systemDefault());
        while (t.isBefore(end)) {
            JsonObject f = slot(station, t);
            int endMinute = minutes(str(f, "endTime"));
            ZonedDateTime slotEnd = endMinute >= 24 * 60 ? t.toLocalDate().plusDays(1).atStartOfDay(ZoneId.systemDefault())
                    : t.toLocalDate().atTime(LocalTime.of(endMinute / 60, endMinute % 60)).atZone(ZoneId.systemDefault());
            if (!slotEnd.isAfter(t)) {
                slotEnd = t.plusMinutes(1);
            }
            ZonedDateTime segEnd = slotEnd.isBefore(end) ? slotEnd : end;
            double kwh = powerKw * (segEnd.toInstant().toEpochMilli() - t.toInstant().toEpochMilli()) / 3600000.0;
            r[0] += kwh;
            r[1] += kwh * Double.parseDouble(str(f, "elecFee"));
            r[2] += kwh * Double.parseDouble(str(f, "servFee"));
            t = segEnd;
        }
        return r;
    }

    private static String connectorStatus(String status) {
        return "1".equals(status) ? "空闲" : "2".equals(status) ? "充电中" : "故障";
    }

    // ---- orders ----

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> orders(Store.User u) {
        List<Map<String, String>> mine = new ArrayList<>();
        for (Object o : s.store.list("orders")) {
            Map<String, String> m = (Map<String, String>) o;
            if (m.get("userId").equals(u.userId)) {
                mine.add(0, m);
            }
        }
        return mine;
    }

    private Map<String, String> order(Store.User u, String chargeSeq) {
        for (Map<String, String> o : orders(u)) {
            if (o.get("chargeSeq").equals(chargeSeq)) {
                return o;
            }
        }
        return null;
    }

    private Map<String, String> orderInState(Store.User u, String state) {
        for (Map<String, String> o : orders(u)) {
            if (o.get("orderState").equals(state)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Energy and fees of a charging order up to now, in whole minutes as the pile meters them
     * (for a stopped one: as priced at stop).
     */
    private Map<String, String> meter(Map<String, String> o) {
        if (!CHARGING.equals(o.get("orderState"))) {
            return o;
        }
        Map<String, String> m = new HashMap<>(o);
        long start = Long.parseLong(o.get("startMillis"));
        long now = start + (System.currentTimeMillis() - start) / 60000 * 60000;
        double[] p = price(station(o.get("stationId")), Double.parseDouble(o.get("power")), start, now);
        m.put("elect", money(p[0]));
        m.put("chargingFee", money(p[1]));
        m.put("serviceMoney", money(p[2]));
        m.put("totalMoney", money(p[1] + p[2]));
        m.put("stopMillis", String.valueOf(now));
        return m;
    }

    private Object operators(ReplacementServer.Req req) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : stationsSeed().getAsJsonArray("operators")) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("operatorId", str(e.getAsJsonObject(), "operatorId"));
            m.put("operatorName", str(e.getAsJsonObject(), "operatorName"));
            list.add(m);
        }
        return ok(list);
    }

    /** "-1001" with the unpaid order, "-1002" with the charging one, else "0". */
    private Object unpaidCheck(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> o = orderInState(u, UNPAID);
        if (o != null) {
            return new ReplacementServer.Reply("-1001", "您有一笔订单尚未支付", seq(o));
        }
        o = orderInState(u, CHARGING);
        if (o != null) {
            return new ReplacementServer.Reply("-1002", "您有一笔充电中的订单", seq(o));
        }
        return ok(new HashMap<>());
    }

    /** The pile of a scanned or typed code with its current fees; "-2001" when the balance is under 10. */
    private Object scan(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject[] sc = connector("qrCode", req.param("qrCode").trim(), req.param("operatorId"));
        if (sc == null) {
            return fail("-1", "未找到该充电桩，请核对编码");
        }
        if (u.balance < 10) {
            return fail("-2001", "您的账户余额不足10元");
        }
        JsonObject f = slot(sc[0], ZonedDateTime.now(ZoneId.systemDefault()));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("stationName", str(sc[0], "stationName"));
        data.put("connectorId", str(sc[1], "connectorId"));
        data.put("connectorStatus", connectorStatus(busy(str(sc[1], "connectorId")) ? "2" : str(sc[1], "status")));
        data.put("electricityFee", str(f, "elecFee"));
        data.put("serviceFee", str(f, "servFee"));
        data.put("curFeeTimeSlot", str(f, "startTime") + "-" + str(f, "endTime"));
        data.put("operatorId", str(sc[0], "operatorId"));
        return ok(data);
    }

    @SuppressWarnings("unchecked")
    private boolean busy(String connectorId) {
        for (Object o : s.store.list("orders")) {
            Map<String, String> m = (Map<String, String>) o;
            if (m.get("connectorId").equals(connectorId) && CHARGING.equals(m.get("orderState"))) {
                return true;
            }
        }
        return false;
    }

    /** Starts the pile: a new order (chargeSeq) in state 20; refused while another order is open. */
    private Object start(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> open = orderInState(u, CHARGING);
        if (open != null) {
            return new ReplacementServer.Reply("-1002", "您有一笔充电中的订单", seq(open));
        }
        if (orderInState(u, UNPAID) != null) {
            return fail("-1001", "您有一笔订单尚未支付，请先完成支付");
        }
        if (u.balance < 10) {
            return fail("-2001", "您的账户余额不足10元");
        }
        JsonObject[] sc = connector("connectorId", req.param("connectorId"), req.param("operatorId"));
        if (sc == null || (!req.param("qrCode").isEmpty() && !req.param("qrCode").trim().equals(str(sc[1], "qrCode")))) {
            return fail("-1", "未找到该充电枪");
        }
        if (!"1".equals(str(sc[1], "status")) || busy(str(sc[1], "connectorId"))) {
            return fail("-1", "该充电枪暂不可用，请更换充电枪");
        }
        long now = System.currentTimeMillis();
        Map<String, String> o = new HashMap<>();
        o.put("chargeSeq", str(sc[0], "operatorId") + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(now)) + String.format(Locale.US, "%04d", nextSeq++));
        o.put("userId", u.userId);
        o.put("operatorId", str(sc[0], "operatorId"));
        o.put("stationId", str(sc[0], "stationId"));
        o.put("stationName", str(sc[0], "stationName"));
        o.put("connectorId", str(sc[1], "connectorId"));
        o.put("equipmentId", str(sc[1], "equipmentId"));
        o.put("equipmentType", "1".equals(str(sc[1], "equipmentType")) ? "直流桩" : "交流桩");
        o.put("power", str(sc[1], "power"));
        o.put("startMillis", String.valueOf(now));
        o.put("orderState", CHARGING);
        o.put("discount", "0");
        o.put("discountMoney", "0.00");
        o.put("isComment", "0");
        s.store.list("orders").add(o);
        s.print("charging " + o.get("chargeSeq") + " on " + o.get("connectorId"));
        return ok(seq(o));
    }

    /** What the pile reports now: energy, fees, minutes, SoC, voltage, current, power. */
    private Object query(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> o = order(u, req.param("chargeSeq"));
        if (o == null) {
            return fail("-1", "订单不存在");
        }
        Map<String, String> m = meter(o);
        boolean charging = CHARGING.equals(o.get("orderState"));
        double kwh = Double.parseDouble(m.get("elect"));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("chargeSeq", o.get("chargeSeq"));
        data.put("orderState", o.get("orderState"));
        data.put("elect", m.get("elect"));
        data.put("chargingFee", m.get("chargingFee"));
        data.put("serviceMoney", m.get("serviceMoney"));
        data.put("sumFee", m.get("totalMoney"));
        data.put("chargingTime", String.valueOf((Long.parseLong(m.get("stopMillis")) - Long.parseLong(o.get("startMillis"))) / 60000));
        data.put("soc", String.valueOf((int) Math.min(100, 20 + kwh * 100 / BATTERY_KWH)));
        data.put("voltage", charging ? money(VOLTAGE) : "");
        data.put("current", charging ? money(Double.parseDouble(o.get("power")) * 1000 / VOLTAGE) : "");
        data.put("power", charging ? o.get("power") : "");
        data.put("equipmentId", o.get("equipmentId"));
        return ok(data);
    }

    /** Stops the pile and prices the energy: the order then awaits payment (40). */
    private Object stop(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> o = order(u, req.param("chargeSeq"));
        if (o == null) {
            return fail("-1", "订单不存在");
        }
        if (CHARGING.equals(o.get("orderState"))) {
            o.putAll(meter(o));
            o.put("orderState", UNPAID);
            s.print("stopped " + o.get("chargeSeq") + ": " + o.get("elect") + " kWh, " + o.get("totalMoney") + " yuan");
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("money", o.get("totalMoney"));
        data.put("elect", o.get("elect"));
        data.put("stationName", o.get("stationName"));
        data.put("connectorId", o.get("connectorId"));
        data.put("chargeSeq", o.get("chargeSeq"));
        data.put("chargingFee", o.get("chargingFee"));
        data.put("serviceMoney", o.get("serviceMoney"));
        data.put("orderState", o.get("orderState"));
        data.put("balanceMoney", money(u.balance));
        return ok(data);
    }

    private Object detail(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> o = order(u, req.param("chargeSeq"));
        if (o == null) {
            return fail("-1", "订单不存在");
        }
        Map<String, String> m = meter(o);
        Map<String, String> data = new LinkedHashMap<>();
        for (String k : new String[]{"stationName", "chargeSeq", "equipmentType", "equipmentId", "elect", "chargingFee",
                "serviceMoney", "totalMoney", "orderState", "discount", "operatorId", "stationId", "discountMoney"}) {
            data.put(k, m.get(k));
        }
        data.put("chargingTime", String.valueOf((Long.parseLong(m.get("stopMillis")) - Long.parseLong(o.get("startMillis"))) / 1000));
        data.put("startTime", time(Long.parseLong(o.get("startMillis")), "yyyy-MM-dd HH:mm:ss"));
        data.put("payMoney", o.containsKey("payMoney") ? o.get("payMoney") : "");
        data.put("accountPayMoney", o.containsKey("accountPayMoney") ? o.get("accountPayMoney") : "");
        data.put("otherPayWay", "");
        data.put("otherPayMoneyStr", "");
        data.put("taxiDiscountMoney", "");
        data.put("operatorDiscountMoney", "");
        data.put("balanceMoney", money(u.balance));
        return ok(data);
    }

    /** The user's orders, newest first, paged by pageNum / pageSize. */
    private Object list(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> o : orders(u)) {
            Map<String, String> m = meter(o);
            Map<String, String> r = new LinkedHashMap<>();
            for (String k : new String[]{"chargeSeq", "orderState", "isComment", "stationName", "operatorId", "stationId"}) {
                r.put(k, o.get(k));
            }
            r.put("paidMoney", o.containsKey("payMoney") ? o.get("payMoney") : m.get("totalMoney"));
            r.put("totalElect", m.get("elect"));
            r.put("startTime", time(Long.parseLong(o.get("startMillis")), "yyyy-MM-dd HH:mm:ss"));
            rows.add(r);
        }
        return ok(page(req, rows));
    }

    /** Marks the receipt of a paid order printed (discount "1" -> "3"). */
    private Object printTicket(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> o = order(u, req.param("chargeSeq"));
        if (o == null || !PAID.equals(o.get("orderState"))) {
            return fail("-1", "订单未支付，无法打印小票");
        }
        if (!"1".equals(o.get("discount"))) {
            return fail("-1", "3".equals(o.get("discount")) ? "小票已打印" : "本订单无需打印小票");
        }
        o.put("discount", "3");
        s.print("receipt printed for " + o.get("chargeSeq"));
        return ok(new HashMap<>());
    }

    // ---- payment ----

    /**
     * Pays an order awaiting payment, less the chosen coupon. Balance (channel 6) is deducted at
     * once; other channels get a pending payment (orderNo) and an SDK payload in orderInfo.
     */
    private Object pay(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> o = order(u, req.param("chargeSeq"));
        if (o == null || !UNPAID.equals(o.get("orderState"))) {
            return fail("-1", "订单状态不可支付");
        }
        double total = Double.parseDouble(o.get("totalMoney"));
        double discount = 0;
        Map<String, String> uc = null;
        if (!req.param("userCouponId").isEmpty()) {
            uc = userCoupon(u, req.param("userCouponId"));
            JsonObject c = uc == null ? null : coupon(uc.get("couponId"));
            if (c == null || !usable(uc, c, total, o.get("stationId"))) {
                return fail("-1", "该消费券不可用");
            }
            discount = Math.min(total, Double.parseDouble(str(c, "discountMoney")));
        }
        double due = round(total - discount);
        String channel = req.param("channel");
        Map<String, String> p = new HashMap<>();
        p.put("orderNo", "P" + System.currentTimeMillis() + s.store.list("payOrders").size());
        p.put("userId", u.userId);
        p.put("orderType", "0");
        p.put("chargeSeq", o.get("chargeSeq"));
        p.put("channel", channel);
        p.put("amount", money(due));
        p.put("discountMoney", money(discount));
        p.put("userCouponId", uc == null ? "" : uc.get("userCouponId"));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("orderNo", p.get("orderNo"));
        if ("6".equals(channel)) {
            if (u.balance < due) {
                return fail("-1", "账户余额不足");
            }
            u.balance = round(u.balance - due);
            p.put("status", "paid");
            s.store.list("payOrders").add(p);
            settle(u, o, p);
            data.put("balance", money(u.balance));
        } else {
            p.put("status", "pending");
            s.store.list("payOrders").add(p);
            data.put("orderInfo", sdkPayload(channel, p));
        }
        data.put("discount", o.get("discount"));
        s.print("order/pay " + o.get("chargeSeq") + " channel " + channel + " amount " + p.get("amount") + " " + p.get("status"));
        return ok(data);
    }

    /** A balance-paid order: state 50, amounts, coupon used, receipt printable ("1") unless it was free ("2"). */
    private void settle(Store.User u, Map<String, String> o, Map<String, String> p) {
        o.put("orderState", PAID);
        o.put("payMoney", p.get("amount"));
        o.put("discountMoney", p.get("discountMoney"));
        o.put("accountPayMoney", p.get("amount"));
        o.put("discount", Double.parseDouble(p.get("amount")) > 0 ? "1" : "2");
        Map<String, String> uc = userCoupon(u, p.get("userCouponId"));
        if (uc != null) {
            uc.put("status", "1");
            uc.put("chargeSeq", o.get("chargeSeq"));
        }
    }

    /** What the payment SDK is handed: WeChat's JSON keys, UnionPay's tn, Alipay's or the bank's signed string. */
    private String sdkPayload(String channel, Map<String, String> p) {
        String sign = ReplacementServer.md5(p.get("orderNo") + p.get("amount"));
        if ("3".equals(channel)) {
            Map<String, String> wx = new LinkedHashMap<>();
            wx.put("partnerid", "1900000109");
            wx.put("prepayid", "wx" + p.get("orderNo"));
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", sign.substring(0, 16));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", sign);
            return s.gson.toJson(wx);
        }
        if ("9".equals(channel)) {
            return p.get("orderNo").substring(1);
        }
        return "out_trade_no=" + p.get("orderNo") + "&total_amount=" + p.get("amount") + "&sign=" + sign;
    }

    /**
     * The app's report of an SDK outcome. Failures ("1", or a WeChat error code) leave the order
     * unpaid; a reported success cannot be confirmed with the payment service here, so the order
     * waits in "payment confirming" (41).
     */
    @SuppressWarnings("unchecked")
    private Object payResult(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        for (Object x : s.store.list("payOrders")) {
            Map<String, String> p = (Map<String, String>) x;
            if (p.get("orderNo").equals(req.param("orderNo")) && p.get("userId").equals(u.userId)) {
                if (!"pending".equals(p.get("status"))) {
                    return ok(null);
                }
                boolean reportedOk = "0".equals(req.param("opResult"));
                p.put("status", reportedOk ? "confirming" : "failed");
                Map<String, String> o = "0".equals(p.get("orderType")) ? order(u, p.get("chargeSeq")) : null;
                if (o != null && reportedOk && UNPAID.equals(o.get("orderState"))) {
                    o.put("orderState", PAY_CONFIRMING);
                }
                s.print("pay/result " + p.get("orderNo") + ": " + p.get("status"));
                return ok(null);
            }
        }
        return fail("-1", "支付订单不存在");
    }

    // ---- coupons (stubs/data/coupons.json; a user's in store.list("userCoupons")) ----

    private JsonObject couponsSeed() {
        return s.store.seed.get("coupons").getAsJsonObject();
    }

    private JsonObject coupon(String couponId) {
        for (JsonElement e : couponsSeed().getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "couponId").equals(couponId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The user's coupons (entries: userId, userCouponId, couponId, status "0" unused / "1" used,
     * startMillis, endMillis). No service issues coupons here, so (invented for this server, as the
     * coupon rules promise new users) a user without any is given the seed's welcome coupons once.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, String>> userCoupons(ReplacementServer s, Store.User u) {
        List<Object> all = s.store.list("userCoupons");
        List<Map<String, String>> mine = new ArrayList<>();
        for (Object o : all) {
            if (((Map<String, String>) o).get("userId").equals(u.userId)) {
                mine.add((Map<String, String>) o);
            }
        }
        if (mine.isEmpty() && !"1".equals(u.props.get("welcomeCoupons"))) {
            u.props.put("welcomeCoupons", "1");
            long now = System.currentTimeMillis();
            for (JsonElement id : s.store.seed.get("coupons").getAsJsonObject().getAsJsonArray("welcome")) {
                for (JsonElement e : s.store.seed.get("coupons").getAsJsonObject().getAsJsonArray("coupons")) {
                    JsonObject c = e.getAsJsonObject();
                    if (str(c, "couponId").equals(id.getAsString())) {
                        Map<String, String> uc = new HashMap<>();
                        uc.put("userId", u.userId);
                        uc.put("userCouponId", "UC" + (all.size() + 1));
                        uc.put("couponId", str(c, "couponId"));
                        uc.put("status", "0");
                        uc.put("startMillis", String.valueOf(now));
                        uc.put("endMillis", String.valueOf(now + c.get("days").getAsLong() * 86400000L));
                        all.add(uc);
                        mine.add(uc);
                    }
                }
            }
        }
        return mine;
    }

    private Map<String, String> userCoupon(Store.User u, String userCouponId) {
        for (Map<String, String> uc : userCoupons(s, u)) {
            if (uc.get("userCouponId").equals(userCouponId)) {
                return uc;
            }
        }
        return null;
    }

    private static boolean unexpired(Map<String, String> uc) {
        return "0".equals(uc.get("status")) && Long.parseLong(uc.get("endMillis")) > System.currentTimeMillis();
    }

    /** Unused, in date, the amount reaches the coupon's limit, and the station is one it applies to. */
    private static boolean usable(Map<String, String> uc, JsonObject c, double amount, String stationId) {
        if (!unexpired(uc) || amount < Double.parseDouble(str(c, "useLimit"))) {
            return false;
        }
        JsonArray st = c.getAsJsonArray("stationIds");
        return st.size() == 0 || st.toString().contains("\"" + stationId + "\"");
    }

    private Map<String, String> couponBean(Map<String, String> uc) {
        JsonObject c = coupon(uc.get("couponId"));
        Map<String, String> b = new LinkedHashMap<>();
        b.put("couponId", uc.get("couponId"));
        b.put("userCouponId", uc.get("userCouponId"));
        b.put("type", str(c, "type"));
        b.put("discountMoney", str(c, "discountMoney"));
        b.put("discountData", money(Double.parseDouble(str(c, "discountMoney"))));
        b.put("discountMsg", str(c, "discountMsg"));
        b.put("useLimitDesc", str(c, "useLimitDesc"));
        b.put("startTime", time(Long.parseLong(uc.get("startMillis")), "yyyy.MM.dd"));
        b.put("endTime", time(Long.parseLong(uc.get("endMillis")), "yyyy.MM.dd"));
        return b;
    }

    /** Coupons usable on this order (orderNo = chargeSeq) for consumeMoney. */
    private Object couponsAvailable(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        Map<String, String> o = order(u, req.param("orderNo"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> uc : userCoupons(s, u)) {
            if (o != null && usable(uc, coupon(uc.get("couponId")), req.doubleParam("consumeMoney", 0), o.get("stationId"))) {
                rows.add(couponBean(uc));
            }
        }
        return ok(page(req, rows));
    }

    /** couponType "1": the user's usable coupons; "2": used or expired ones. */
    private Object couponList(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        boolean usableList = !"2".equals(req.param("couponType"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> uc : userCoupons(s, u)) {
            if (unexpired(uc) == usableList) {
                rows.add(couponBean(uc));
            }
        }
        return ok(page(req, rows));
    }

    private Object couponRules(ReplacementServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : couponsSeed().getAsJsonArray("rules")) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("question", str(e.getAsJsonObject(), "question"));
            r.put("answer", str(e.getAsJsonObject(), "answer"));
            rows.add(r);
        }
        return ok(page(req, rows));
    }

    /** Stations where the user's usable special coupons (type "5", the ones with a "use" button) apply. */
    private Object couponStations(ReplacementServer.Req req) {
        Store.User u = req.user();
        if (u == null) {
            return notLoggedIn();
        }
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : stationsSeed().getAsJsonArray("stations")) {
            JsonObject st = e.getAsJsonObject();
            boolean applies = false;
            for (Map<String, String> uc : userCoupons(s, u)) {
                JsonObject c = coupon(uc.get("couponId"));
                applies |= "5".equals(str(c, "type")) && usable(uc, c, Double.MAX_VALUE, str(st, "stationId"));
            }
            if (applies) {
                rows.add(siteInfo(st));
            }
        }
        return ok(rows);
    }

    /** A station as SiteInfoBean reads it: current price and free / total connectors by kind. */
    private Map<String, Object> siteInfo(JsonObject st) {
        JsonObject f = slot(st, ZonedDateTime.now(ZoneId.systemDefault()));
        int[] dc = new int[2];
        int[] ac = new int[2];
        for (JsonElement e : st.getAsJsonArray("connectors")) {
            JsonObject c = e.getAsJsonObject();
            int[] n = "1".equals(str(c, "equipmentType")) ? dc : ac;
            n[1]++;
            if ("1".equals(str(c, "status")) && !busy(str(c, "connectorId"))) {
                n[0]++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"stationName", "parkFee", "commentScore", "operatorId", "stationId", "stationLat", "stationLng"}) {
            m.put(k, str(st, k));
        }
        m.put("totalPrice", money(Double.parseDouble(str(f, "elecFee")) + Double.parseDouble(str(f, "servFee"))));
        m.put("directAvaliable", dc[0] + "/" + dc[1]);
        m.put("alternatingAvaliable", ac[0] + "/" + ac[1]);
        m.put("lstLablesBean", new ArrayList<>());
        m.put("listDemonLablesBean", new ArrayList<>());
        return m;
    }

    // ---- helpers ----

    private static Map<String, String> seq(Map<String, String> o) {
        Map<String, String> m = new HashMap<>();
        m.put("chargeSeq", o.get("chargeSeq"));
        return m;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String time(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        return f.format(new Date(millis));
    }
}
