package lanralix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Routes of the replacement server for the ad library's own server (config, self ads, video, reports): a plain
 * stand-in for an ad service, under /selnevik/. The config (stubs/data/selnevik.json "config") is served as
 * URL-encoded Base64 of AES/CBC/PKCS5 with the file's aesKey and aesIv, the way AdsConfigLoader decrypts it.
 * Event reports are kept in store.list("adReports").
 */
class AdRoutes {
    AdRoutes(ReplacementServer s) {
        s.route("/selnevik/config", req -> config(s, req));
        s.route("/selnevik/info", req -> info(s, req));
        s.route("/selnevik/video", req -> video(s, req));
        s.route("/selnevik/video.mp4", req -> new ReplacementServer.Raw(
                ReplacementServer.fileBytes(new File(Seed.dataDir(), data(s).get("video").getAsString())), "video/mp4"));
        s.route("/selnevik/report", req -> {
            s.store.list("adReports").add(new HashMap<>(req.params));
            return ReplacementServer.ok(null);
        });
    }

    private static JsonObject data(ReplacementServer s) {
        return s.store.seed.get("selnevik").getAsJsonObject();
    }

    private static Object config(ReplacementServer s, ReplacementServer.Req req) throws Exception {
        if (req.param("appid").isEmpty()) {
            return null;
        }
        JsonObject d = data(s);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(d.get("aesKey").getAsString().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(d.get("aesIv").getAsString().getBytes(StandardCharsets.UTF_8)));
        byte[] enc = cipher.doFinal(d.get("config").toString().getBytes(StandardCharsets.UTF_8));
        String body = URLEncoder.encode(Base64.getEncoder().encodeToString(enc), "UTF-8");
        return new ReplacementServer.Raw(body.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    /** An own image-text ad of the slot. */
    private static Object info(ReplacementServer s, ReplacementServer.Req req) {
        JsonElement ad = data(s).getAsJsonObject("infos").get(req.param("slid"));
        if (ad == null) {
            return ReplacementServer.fail("1", "暂无广告");
        }
        Map<String, String> m = new HashMap<>();
        m.put("title", ad.getAsJsonObject().get("title").getAsString());
        return ReplacementServer.ok(m);
    }

    /** An own video ad of the slot: {code, msg, ads:[{videoUrl}]}. */
    private static Object video(ReplacementServer s, ReplacementServer.Req req) {
        JsonArray slots = data(s).getAsJsonArray("videos");
        List<Map<String, String>> ads = new ArrayList<>();
        for (JsonElement slot : slots) {
            if (slot.getAsString().equals(req.param("slid"))) {
                Map<String, String> ad = new HashMap<>();
                ad.put("videoUrl", s.baseUrl() + "selnevik/video.mp4");
                ads.add(ad);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", ads.isEmpty() ? 1 : 0);
        m.put("msg", ads.isEmpty() ? "暂无广告" : "成功");
        m.put("ads", ads);
        return m;
    }
}
