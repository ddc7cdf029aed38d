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
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static lanralix.server.ReplacementServer.fail;
import static lanralix.server.ReplacementServer.notLoggedIn;
import static lanralix.server.ReplacementServer.ok;
import static lanralix.server.ReplacementServer.page;
import static lanralix.server.ReplacementServer.str;

/**
 * Routes of the replacement server for map and stations (seed stations.json): map points
 * (aggregated below zoom 13), summaries, searches, the filtered list sorted by distance, detail,
 * equipments, fees, service, usage, favourites and comments. Connector status: "0" offline,
 * "1" free (unless an order charges on it), "2" charging, "3" fault, "4" occupied; equipmentType
 * "1" DC, "2" AC, "3" both (counted as DC). Favourites live in store.list("favorites") and comments
 * in store.list("comments"), maps carrying the userId (user/commentList of UserRoutes lists them);
 * a comment's score is kept in half stars (0-10), as the screens show it.
 */
class StationRoutes {
    static final int AGGREGATE_BELOW_ZOOM = 13;
    private final ReplacementServer s;
    private final Store store;

    StationRoutes(ReplacementServer s) {
        this.s = s;
        this.store = s.store;

        s.route("station/map", req -> {
            double lat = req.doubleParam("latitude", Double.NaN);
            double lng = req.doubleParam("longitude", Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lng)) {
                return fail("-1", "缺少位置");
            }
            int radius = req.intParam("radius", 0);
            int zoom = req.intParam("aggregationLevel", 15);
            // stations in the radius; below the aggregation zoom, grouped by grid cells of 180/2^zoom degrees
            double cell = 180 / Math.pow(2, zoom);
            Map<String, List<JsonObject>> groups = new TreeMap<>();
            for (JsonObject st : stations()) {
                if (distance(lat, lng, st) <= radius) {
                    String key = zoom < AGGREGATE_BELOW_ZOOM
                            ? Math.floor(num(st, "stationLat") / cell) + "," + Math.floor(num(st, "stationLng") / cell)
                            : str(st, "operatorId") + str(st, "stationId");
                    groups.computeIfAbsent(key, k -> new ArrayList<>()).add(st);
                }
            }
            List<Map<String, String>> points = new ArrayList<>();
            for (List<JsonObject> g : groups.values()) {
                Map<String, String> p = new LinkedHashMap<>();
                if (g.size() == 1) {
                    JsonObject st = g.get(0);
                    p.put("isAggregate", "0");
                    p.put("stationLat", str(st, "stationLat"));
                    p.put("stationLng", str(st, "stationLng"));
                    p.put("connectorAvaliable", String.valueOf(free(st, "1") + free(st, "2")));
                    p.put("operatorId", str(st, "operatorId"));
                    p.put("stationId", str(st, "stationId"));
                } else {
                    double sumLat = 0;
                    double sumLng = 0;
                    for (JsonObject st : g) {
                        sumLat += num(st, "stationLat");
                        sumLng += num(st, "stationLng");
                    }
                    p.put("isAggregate", "1");
                    p.put("stationLat", String.valueOf(sumLat / g.size()));
                    p.put("stationLng", String.valueOf(sumLng / g.size()));
                    p.put("totalStationQty", String.valueOf(g.size()));
                }
                points.add(p);
            }
            return ok(points);
        });

        s.route("station/summaryInfo", req -> {
            JsonObject st = station(req);
            return st == null ? fail("-1", "站点不存在") : ok(siteInfo(st, req));
        });

        s.route("common/getStationList", req -> {
            String kw = req.param("stationName").trim();
            List<Map<String, String>> rows = new ArrayList<>();
            for (JsonObject st : stations()) {
                if (str(st, "stationName").contains(kw) || str(st, "address").contains(kw)) {
                    rows.add(copy(st, "stationName", "address", "stationLat", "stationLng", "operatorId", "stationId"));
                }
            }
            return ok(rows);
        });

        s.route("station/list", req -> {
            if (req.param("latitude").isEmpty() || req.param("longitude").isEmpty()) {
                return fail("5001", "系统错误");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject st : stations()) {
                if (matches(st, req)) {
                    found.add(st);
                }
            }
            return ok(page(req, sortedInfos(found, req)));
        });

        s.route("station/preview", req -> {
            JsonObject st = station(req);
            if (st == null) {
                return fail("-1", "站点不存在");
            }
            Store.User u = req.user();
            Map<String, String> d = copy(st, "stationName", "address", "stationLat", "stationLng");
            d.put("commentScore", commentScore(st));
            d.put("commentableFlag", u == null ? "0" : "1");
            d.put("collectFlag", u != null && favorite(u, st) != null ? "1" : "0");
            d.put("distance", distanceText(req, st));
            d.put("directAvaliable", String.valueOf(free(st, "1")));
            d.put("directTotal", String.valueOf(total(st, "1")));
            d.put("alternatingAvaliable", String.valueOf(free(st, "2")));
            d.put("alternatingTotal", String.valueOf(total(st, "2")));
            return ok(d);
        });

        s.route("station/equipments", req -> {
            JsonObject st = station(req);
            if (st == null) {
                return fail("-1", "站点不存在");
            }
            String kind = req.param("equipmentType");
            List<Map<String, String>> rows = new ArrayList<>();
            for (JsonElement e : st.getAsJsonArray("connectors")) {
                JsonObject c = e.getAsJsonObject();
                if (kind.isEmpty() || kind.equals(kind(c))) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("connectorId", str(c, "connectorId"));
                    m.put("connectorPower", str(c, "power"));
                    m.put("connectorStatus", statusWord(c));
                    m.put("parkStatus", str(c, "parkStatus").isEmpty() ? "未知" : str(c, "parkStatus"));
                    rows.add(m);
                }
            }
            return ok(rows);
        });

        s.route("station/fee", req -> {
            JsonObject st = station(req);
            if (st == null) {
                return fail("-1", "站点不存在");
            }
            JsonObject f = currentSlot(st);
            Map<String, String> d = new LinkedHashMap<>();
            d.put("curFeeTimeSlot", str(f, "startTime") + "-" + str(f, "endTime"));
            d.put("electricityFee", str(f, "elecFee"));
            d.put("serviceFee", str(f, "servFee"));
            boolean discount = !str(st, "serviceDiscount").isEmpty();
            d.put("discountElecPrice", discount ? str(f, "elecFee") : "");
            d.put("discountServPrice", discount ? money(num(f, "servFee") * num(st, "serviceDiscount")) : "");
            d.put("parkFee", str(st, "parkFee"));
            return ok(d);
        });

        s.route("station/feeTimeSlot", req -> {
            JsonObject st = station(req);
            if (st == null) {
                return fail("-1", "站点不存在");
            }
            List<Map<String, String>> rows = new ArrayList<>();
            for (String kind : new String[]{"1", "2"}) {
                if (total(st, kind) == 0) {
                    continue;
                }
                for (JsonElement e : st.getAsJsonArray("fees")) {
                    Map<String, String> m = copy(e.getAsJsonObject(), "startTime", "endTime", "elecFee", "servFee");
                    m.put("equipmentType", kind);
                    rows.add(m);
                }
            }
            return ok(rows);
        });

        s.route("station/serviceInfo", req -> {
            JsonObject st = station(req);
            if (st == null) {
                return fail("-1", "站点不存在");
            }
            Map<String, String> d = copy(st, "isNearToilet", "isNearRestaurant", "isNearStore", "isNearLounge", "isNearCanopy");
            for (JsonElement e : seed().getAsJsonArray("operators")) {
                if (str(e.getAsJsonObject(), "operatorId").equals(str(st, "operatorId"))) {
                    d.put("operatorName", str(e.getAsJsonObject(), "operatorName"));
                    d.put("hotline", str(e.getAsJsonObject(), "hotline"));
                }
            }
            return ok(d);
        });

        // charging sessions per hour of the day (the station's usage profile)
        s.route("station/useSituation", req -> {
            JsonObject st = station(req);
            if (st == null) {
                return fail("-1", "站点不存在");
            }
            if (!req.param("date").matches("\\d{4}-\\d{2}-\\d{2}")) {
                return fail("-1", "日期格式错误");
            }
            // the seed's profile plus the sessions started here on that date (orders of OrderRoutes)
            int[] times = new int[24];
            JsonArray usage = st.getAsJsonArray("usage");
            for (int h = 0; usage != null && h < usage.size() && h < 24; h++) {
                times[h] = usage.get(h).getAsInt();
            }
            for (Object o : store.list("orders")) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (str(st, "operatorId").equals(m.get("operatorId")) && str(st, "stationId").equals(m.get("stationId"))) {
                    ZonedDateTime t = Instant.ofEpochMilli(Long.parseLong((String) m.get("startMillis"))).atZone(ZoneId.systemDefault());
                    if (t.toLocalDate().toString().equals(req.param("date"))) {
                        times[t.getHour()]++;
                    }
                }
            }
            List<Map<String, String>> rows = new ArrayList<>();
            for (int h = 0; h < 24; h++) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("hour", String.valueOf(h));
                m.put("times", String.valueOf(times[h]));
                rows.add(m);
            }
            return ok(rows);
        });

        s.route("station/favorite", req -> {
            Store.User u = req.user();
            if (u == null) {
                return notLoggedIn();
            }
            JsonObject st = station(req);
            if (st == null) {
                return fail("-1", "站点不存在");
            }
            Map<String, String> fav = favorite(u, st);
            if ("0".equals(req.param("collectFlag"))) {
                store.list("favorites").remove(fav);
                return ok("已取消收藏", null);
            }
            if (fav == null) {
                fav = new LinkedHashMap<>();
                fav.put("userId", u.userId);
                fav.put("operatorId", str(st, "operatorId"));
                fav.put("stationId", str(st, "stationId"));
                store.list("favorites").add(fav);
            }
            return ok("收藏成功", null);
        });

        s.route("station/favorite/list", req -> {
            Store.User u = req.user();
            if (u == null) {
                return notLoggedIn();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject st : stations()) {
                if (favorite(u, st) != null) {
                    found.add(st);
                }
            }
            return ok(page(req, sortedInfos(found, req)));
        });

        s.route("station/getCommentTagInfo", req -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, String> c : comments(req.param("operatorId"), req.param("stationId"))) {
                for (String id : c.get("tagIds").split(",")) {
                    if (!id.trim().isEmpty()) {
                        counts.merge(id.trim(), 1, Integer::sum);
                    }
                }
            }
            List<Map<String, String>> tags = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                Map<String, String> t = new LinkedHashMap<>();
                t.put("tagId", e.getKey());
                t.put("tagName", tagName(e.getKey()));
                t.put("tagNum", String.valueOf(e.getValue()));
                tags.add(t);
            }
            return ok(tags);
        });

        s.route("station/getCommentList", req -> {
            String tagId = req.param("tagId").trim();
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> c : comments(req.param("operatorId"), req.param("stationId"))) {
                if (tagId.isEmpty() || Arrays.asList(c.get("tagIds").split(",")).contains(tagId)) {
                    rows.add(0, c);
                }
            }
            return ok(page(req, rows));
        });

        s.route("station/saveComment", req -> {
            Store.User u = req.user();
            if (u == null) {
                return notLoggedIn();
            }
            JsonObject st = station(req);
            if (st == null) {
                return fail("-1", "站点不存在");
            }
            int stars = req.intParam("score", 0);
            if (stars < 1 || stars > 5) {
                return fail("-1", "请为此站点打分");
            }
            Map<String, String> c = new LinkedHashMap<>();
            c.put("commentId", String.valueOf(store.list("comments").size() + 1));
            c.put("userId", u.userId);
            c.put("userName", u.prop("nickName").isEmpty() ? u.phone : u.prop("nickName"));
            c.put("avatarUrl", u.prop("avatarUrl"));
            c.put("operatorId", str(st, "operatorId"));
            c.put("stationId", str(st, "stationId"));
            c.put("stationName", str(st, "stationName"));
            c.put("orderId", req.param("orderId"));
            c.put("score", String.valueOf(stars * 2));
            for (String k : new String[]{"priceGrade", "serverGrade", "envGrade", "content"}) {
                c.put(k, req.param(k));
            }
            c.put("tagIds", req.param("tagIds").replaceAll("^,+|,+$", ""));
            c.put("commentImgs", req.param("imgUrls").replaceAll("^,+|,+$", ""));
            c.put("commentDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            store.list("comments").add(c);
            markCommented(u, req.param("orderId"));
            return ok("评价成功", null);
        });
    }

    // ---- stations ----

    private JsonObject seed() {
        return store.seed.get("stations").getAsJsonObject();
    }

    private List<JsonObject> stations() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray("stations")) {
            all.add(e.getAsJsonObject());
        }
        return all;
    }

    /** The station of the request's operatorId and stationId, or null. */
    private JsonObject station(ReplacementServer.Req req) {
        for (JsonObject st : stations()) {
            if (str(st, "operatorId").equals(req.param("operatorId")) && str(st, "stationId").equals(req.param("stationId"))) {
                return st;
            }
        }
        return null;
    }

    /** station/list filters; "-1" or absent means any. */
    private static boolean matches(JsonObject st, ReplacementServer.Req req) {
        if (!str(st, "stationName").contains(req.param("stationName"))) {
            return false;
        }
        String vehicle = req.param("vehicleType");
        if (!any(vehicle) && !Arrays.asList(str(st, "vehicleType").split(",")).contains(vehicle)) {
            return false;
        }
        if (!req.param("parkFeeType").isEmpty() && !Arrays.asList(req.param("parkFeeType").split(",")).contains(str(st, "parkFeeType"))) {
            return false;
        }
        if (!req.param("specialPurposeDesc").isEmpty() && !req.param("specialPurposeDesc").equals(str(st, "specialPurposeDesc"))) {
            return false;
        }
        if (!any(req.param("positionType")) && !req.param("positionType").equals(str(st, "positionType"))) {
            return false;
        }
        for (String[] flag : new String[][]{{"operatorDiscountFlag", "operatorDiscountFlag"}, {"wanderingStation", "wanderingStation"},
                {"isNearToilet", "isNearToilet"}, {"isNearStore", "isNearStore"}, {"isNearRestaurant", "isNearRestaurant"},
                {"isNearCanopy", "isNearCanopy"}, {"isNearLounge", "isNearLounge"}}) {
            if ("1".equals(req.param(flag[0])) && !"1".equals(str(st, flag[1]))) {
                return false;
            }
        }
        // certificate levels and / or demonstration stations: a station of either kind passes
        List<String> levels = new ArrayList<>();
        for (String l : req.param("certificateLevel").split(",")) {
            if (!l.trim().isEmpty()) {
                levels.add(l.trim());
            }
        }
        boolean demo = "1".equals(req.param("demonstration"));
        if (!levels.isEmpty() || demo) {
            return levels.contains(str(st, "stationLevel")) || (demo && "1".equals(str(st, "demonstration")));
        }
        return true;
    }

    private static boolean any(String v) {
        return v.isEmpty() || "-1".equals(v);
    }

    /** SiteInfoBean rows of the stations, nearest to the request's position first. */
    private List<Map<String, Object>> sortedInfos(List<JsonObject> found, ReplacementServer.Req req) {
        double lat = req.doubleParam("latitude", Double.NaN);
        double lng = req.doubleParam("longitude", Double.NaN);
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            found.sort(Comparator.comparingDouble(st -> distance(lat, lng, st)));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject st : found) {
            rows.add(siteInfo(st, req));
        }
        return rows;
    }

    /** A station as SiteInfoBean reads it, with its distance from the request's position. */
    private Map<String, Object> siteInfo(JsonObject st, ReplacementServer.Req req) {
        Map<String, Object> m = new LinkedHashMap<>(copy(st, "stationName", "operatorId", "stationId", "stationLat", "stationLng", "parkFee"));
        JsonObject f = currentSlot(st);
        m.put("distance", distanceText(req, st));
        m.put("totalPrice", money(num(f, "elecFee") + num(f, "servFee")));
        m.put("discountTotalPrice", str(st, "serviceDiscount").isEmpty() ? "-1"
                : money(num(f, "elecFee") + num(f, "servFee") * num(st, "serviceDiscount")));
        m.put("directAvaliable", String.valueOf(free(st, "1")));
        m.put("alternatingAvaliable", String.valueOf(free(st, "2")));
        m.put("commentScore", commentScore(st));
        String level = str(st, "stationLevel");
        String levelName = "3".equals(level) ? "三星站点" : "2".equals(level) ? "二星站点" : "1".equals(level) ? "一星站点" : "";
        String demo = "1".equals(str(st, "demonstration")) ? "示范站点" : "";
        List<Map<String, String>> demon = new ArrayList<>();
        demon.add(label("demonstration", demo));
        demon.add(label("stationLevel", levelName));
        List<Map<String, String>> labels = new ArrayList<>(demon);
        labels.add(label("specialPurposeDesc", str(st, "specialPurposeDesc")));
        labels.add(label("position", "1".equals(str(st, "positionType")) ? "地上" : "2".equals(str(st, "positionType")) ? "地下" : ""));
        String park = str(st, "parkFeeType");
        labels.add(label("parkFeeType", "1".equals(park) ? "停车免费" : "2".equals(park) ? "限时免费" : "3".equals(park) ? "停车收费" : ""));
        labels.add(label("operatorDiscountFlag", "1".equals(str(st, "operatorDiscountFlag")) ? "运营商优惠" : ""));
        m.put("lstLablesBean", labels);
        m.put("listDemonLablesBean", demon);
        return m;
    }

    private static Map<String, String> label(String code, String name) {
        Map<String, String> l = new LinkedHashMap<>();
        l.put("lableCode", code);
        l.put("lableName", name);
        return l;
    }

    /** "DC" kind "1" (types 1 and 3) or "AC" kind "2". */
    private static String kind(JsonObject connector) {
        return "2".equals(str(connector, "equipmentType")) ? "2" : "1";
    }

    private int total(JsonObject st, String kind) {
        int n = 0;
        for (JsonElement e : st.getAsJsonArray("connectors")) {
            if (kind.equals(kind(e.getAsJsonObject()))) {
                n++;
            }
        }
        return n;
    }

    private int free(JsonObject st, String kind) {
        int n = 0;
        for (JsonElement e : st.getAsJsonArray("connectors")) {
            JsonObject c = e.getAsJsonObject();
            if (kind.equals(kind(c)) && "空闲".equals(statusWord(c))) {
                n++;
            }
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private String statusWord(JsonObject c) {
        for (Object o : store.list("orders")) {
            Map<String, String> m = (Map<String, String>) o;
            if (str(c, "connectorId").equals(m.get("connectorId")) && OrderRoutes.CHARGING.equals(m.get("orderState"))) {
                return "充电";
            }
        }
        switch (str(c, "status")) {
            case "0":
                return "离线";
            case "1":
                return "空闲";
            case "2":
                return "充电";
            case "3":
                return "故障";
            case "4":
                return "占用";
            default:
                return "未知";
        }
    }

    /** The fee slot of the current time of day. */
    private static JsonObject currentSlot(JsonObject st) {
        String now = LocalTime.now(ZoneId.systemDefault()).toString().substring(0, 5);
        JsonArray fees = st.getAsJsonArray("fees");
        for (JsonElement e : fees) {
            JsonObject f = e.getAsJsonObject();
            if (now.compareTo(str(f, "startTime")) >= 0 && now.compareTo(str(f, "endTime")) < 0) {
                return f;
            }
        }
        return fees.get(0).getAsJsonObject();
    }

    private static double distance(double lat, double lng, JsonObject st) {
        double lat2 = num(st, "stationLat");
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(num(st, "stationLng") - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** "350m" / "2.6km" from the request's position, "" without one. */
    private static String distanceText(ReplacementServer.Req req, JsonObject st) {
        double lat = req.doubleParam("latitude", Double.NaN);
        double lng = req.doubleParam("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return "";
        }
        double d = distance(lat, lng, st);
        return d < 1000 ? Math.round(d) + "m" : String.format(Locale.US, "%.1fkm", d / 1000);
    }

    // ---- favourites and comments ----

    @SuppressWarnings("unchecked")
    private Map<String, String> favorite(Store.User u, JsonObject st) {
        for (Object o : store.list("favorites")) {
            Map<String, String> f = (Map<String, String>) o;
            if (u.userId.equals(f.get("userId")) && str(st, "operatorId").equals(f.get("operatorId")) && str(st, "stationId").equals(f.get("stationId"))) {
                return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, String>> comments(String operatorId, String stationId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Object o : store.list("comments")) {
            Map<String, String> c = (Map<String, String>) o;
            if (operatorId.equals(c.get("operatorId")) && stationId.equals(c.get("stationId"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** Mean comment score in half stars; the seed's score while the station has no comments. */
    private String commentScore(JsonObject st) {
        List<Map<String, String>> cs = comments(str(st, "operatorId"), str(st, "stationId"));
        if (cs.isEmpty()) {
            return str(st, "commentScore");
        }
        int sum = 0;
        for (Map<String, String> c : cs) {
            sum += Integer.parseInt(c.get("score"));
        }
        return String.valueOf(Math.round((float) sum / cs.size()));
    }

    private String tagName(String tagId) {
        JsonElement tags = store.seed.get("tags");
        if (tags != null) {
            for (JsonElement e : tags.getAsJsonObject().getAsJsonArray("tags")) {
                if (tagId.equals(str(e.getAsJsonObject(), "tagId"))) {
                    return str(e.getAsJsonObject(), "tagName");
                }
            }
        }
        return tagId;
    }

    /** The user's order commented on (orders of OrderRoutes, by chargeSeq). */
    @SuppressWarnings("unchecked")
    private void markCommented(Store.User u, String orderId) {
        for (Object o : store.list("orders")) {
            Map<String, String> m = (Map<String, String>) o;
            if (!orderId.isEmpty() && orderId.equals(m.get("chargeSeq")) && u.userId.equals(m.get("userId"))) {
                m.put("isComment", "1");
            }
        }
    }

    // ---- helpers ----

    private static Map<String, String> copy(JsonObject o, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, str(o, k));
        }
        return m;
    }

    private static double num(JsonObject o, String key) {
        return Double.parseDouble(str(o, key));
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
