package lanralix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static lanralix.server.ReplacementServer.fail;
import static lanralix.server.ReplacementServer.notLoggedIn;
import static lanralix.server.ReplacementServer.ok;
import static lanralix.server.ReplacementServer.page;
import static lanralix.server.ReplacementServer.str;

/**
 * Routes of the replacement server for home and activities: articles (seed articles.json), the
 * home counters (cars.json, stations.json), pile applications, tags (tags.json) and feedback.
 * Pile applications live in store.list("pileApply") and feedback in store.list("feedback"), each
 * entry a map carrying the userId (user/feedbackList of UserRoutes lists the feedback).
 */
class HomeRoutes {
    private final ReplacementServer s;
    private final Store store;

    HomeRoutes(ReplacementServer s) {
        this.s = s;
        this.store = s.store;

        // articles: articleType 1/2 home tabs, 5 activities, 6 popular science; paged
        s.route("cms/activity", req -> {
            String type = req.param("articleType");
            List<Map<String, String>> all = new ArrayList<>();
            for (JsonElement e : seedArray("articles", "articles")) {
                JsonObject a = e.getAsJsonObject();
                if (type.isEmpty() || type.equals(str(a, "articleType"))) {
                    all.add(article(a));
                }
            }
            return ok(page(req, all));
        });
        s.route("cms/activityContent", req -> {
            JsonObject a = findArticle(req.param("articleId"));
            if (a == null) {
                return fail("-1", "文章不存在");
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("content", str(a, "content"));
            return ok(data);
        });
        // an article's own page (its href) and its picture
        s.route("cms/page", req -> {
            JsonObject a = findArticle(req.param("articleId"));
            if (a == null) {
                return null;
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body>"
                    + str(a, "content") + "</body></html>";
            return new ReplacementServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        for (JsonElement e : seedArray("articles", "articles")) {
            JsonObject a = e.getAsJsonObject();
            String id = str(a, "id");
            s.route(str(a, "imageHref"), req -> new ReplacementServer.Raw(picture(id), "image/png"));
        }

        // counters: car models and cars from cars.json, stations and piles from stations.json
        s.route("common/getDataShow", req -> {
            int models = 0;
            int cars = 0;
            for (JsonElement e : seedArray("cars", "carModels")) {
                models++;
                cars += e.getAsJsonObject().get("carCount").getAsInt();
            }
            int stations = 0;
            int piles = 0;
            for (JsonElement e : seedArray("stations", "stations")) {
                stations++;
                JsonObject st = e.getAsJsonObject();
                Set<String> equipments = new HashSet<>();
                if (st.has("connectors")) {
                    for (JsonElement c : st.getAsJsonArray("connectors")) {
                        JsonObject co = c.getAsJsonObject();
                        equipments.add(co.has("equipmentId") ? str(co, "equipmentId") : str(co, "connectorId"));
                    }
                }
                piles += equipments.size();
            }
            Map<String, Integer> carData = new LinkedHashMap<>();
            carData.put("modelNum", models);
            carData.put("carNum", cars);
            Map<String, Integer> stationData = new LinkedHashMap<>();
            stationData.put("stationSum", stations);
            stationData.put("equipmentSum", piles);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("carData", carData);
            data.put("stationData", stationData);
            return ok(data);
        });

        // pile applications (replies in the snake_case keys PileQueryBean reads)
        s.route("pile/apply/submit", req -> {
            Store.User u = req.user();
            if (u == null) {
                return notLoggedIn();
            }
            String type = req.param("appliedType");
            String name = req.param("applyName").trim();
            String mobile = req.param("mobile").trim();
            String address = req.param("address").trim();
            String remark = req.param("remark").trim();
            if (!type.equals("0") && !type.equals("1")) {
                return fail("-1", "申请主体错误");
            }
            if (name.isEmpty() || address.isEmpty() || remark.isEmpty()) {
                return fail("-1", "信息不完整");
            }
            if (!mobile.matches("^1[3-9]\\d{9}$")) {
                return fail("-1", "手机号码格式错误");
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("userId", u.userId);
            a.put("applied_type", Integer.parseInt(type));
            a.put("audit_status", 0);
            a.put("apply_name", name);
            a.put("mobile", mobile);
            a.put("address", address);
            a.put("remark", remark);
            a.put("create_time", UserRoutes.now());
            store.list("pileApply").add(a);
            s.print("pile application from user " + u.userId + ": " + name);
            return ok("提交成功", null);
        });
        s.route("pile/apply/queryHistory", req -> {
            Store.User u = req.user();
            if (u == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Object o : store.list("pileApply")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> a = (Map<String, Object>) o;
                if (u.userId.equals(a.get("userId"))) {
                    Map<String, Object> r = new LinkedHashMap<>(a);
                    r.remove("userId");
                    mine.add(0, r);
                }
            }
            return ok(page(req, mine));
        });

        // tags: tagType 1 comment tags (filtered by tagGrade when given), 2 feedback tags
        s.route("common/getTagList", req -> {
            String type = req.param("tagType");
            int grade = req.intParam("tagGrade", -1);
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : seedArray("tags", "tags")) {
                JsonObject t = e.getAsJsonObject();
                if (!type.equals(str(t, "tagType"))) {
                    continue;
                }
                if (grade > 0 && t.has("grades") && !contains(t.getAsJsonArray("grades"), grade)) {
                    continue;
                }
                Map<String, String> m = new LinkedHashMap<>();
                m.put("tagId", str(t, "tagId"));
                m.put("tagName", str(t, "tagName"));
                out.add(m);
            }
            return ok(out);
        });

        // feedback: kept with the user id; user/feedbackList reads these keys
        s.route("station/feedback", req -> {
            Store.User u = req.user();
            if (u == null) {
                return notLoggedIn();
            }
            String content = req.param("content").trim();
            if (content.isEmpty()) {
                return fail("-1", "请描述您的问题");
            }
            List<String> tagNames = new ArrayList<>();
            for (String id : csv(req.param("tagIds"))) {
                String n = tagName(id);
                if (n == null) {
                    return fail("-1", "标签不存在");
                }
                tagNames.add(n);
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("userId", u.userId);
            f.put("operatorId", req.param("operatorId"));
            f.put("stationId", req.param("stationId"));
            f.put("orderId", req.param("orderId"));
            f.put("stationName", stationName(req.param("operatorId"), req.param("stationId")));
            f.put("content", content);
            f.put("tagIds", String.join(",", csv(req.param("tagIds"))));
            f.put("tagNames", String.join(",", tagNames));
            f.put("imgUrls", String.join(",", csv(req.param("imgUrls"))));
            f.put("response", "");
            f.put("creTime", UserRoutes.now());
            store.list("feedback").add(f);
            return ok("反馈成功，感谢您的意见", null);
        });
    }

    private Map<String, String> article(JsonObject a) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", str(a, "id"));
        m.put("title", str(a, "title"));
        m.put("summary", str(a, "summary"));
        m.put("imageHref", s.baseUrl() + ReplacementServer.PREFIX + str(a, "imageHref"));
        // "page" in the seed: the article's own page on this server
        m.put("href", "page".equals(str(a, "href"))
                ? s.baseUrl() + ReplacementServer.PREFIX + "cms/page?articleId=" + str(a, "id") : str(a, "href"));
        m.put("activityStartTime", str(a, "activityStartTime"));
        m.put("activityEndTime", str(a, "activityEndTime"));
        return m;
    }

    private JsonObject findArticle(String id) {
        for (JsonElement e : seedArray("articles", "articles")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String tagName(String id) {
        for (JsonElement e : seedArray("tags", "tags")) {
            if (str(e.getAsJsonObject(), "tagId").equals(id)) {
                return str(e.getAsJsonObject(), "tagName");
            }
        }
        return null;
    }

    private String stationName(String operatorId, String stationId) {
        for (JsonElement e : seedArray("stations", "stations")) {
            JsonObject st = e.getAsJsonObject();
            if (str(st, "operatorId").equals(operatorId) && str(st, "stationId").equals(stationId)) {
                return str(st, "stationName");
            }
        }
        return "";
    }

    /** The array under key in seed file name (or the file itself when it is an array); empty if absent. */
    private JsonArray seedArray(String name, String key) {
        JsonElement e = store.seed.get(name);
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has(key)) {
            return e.getAsJsonObject().getAsJsonArray(key);
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean contains(JsonArray a, int v) {
        for (JsonElement e : a) {
            if (e.getAsInt() == v) {
                return true;
            }
        }
        return false;
    }

    /** The non-empty parts of a comma list such as "3,7,". */
    private static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(",")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    /** A small picture for an article, its colour taken from the id. */
    private static byte[] picture(String id) throws IOException {
        BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((id.hashCode() % 12) / 12f, 0.5f, 0.9f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }
}
