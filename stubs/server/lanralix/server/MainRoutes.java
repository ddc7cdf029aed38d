package lanralix.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static lanralix.server.ReplacementServer.ok;

/**
 * Routes of the replacement server for the start (seed main.json): update answers an updateUrl
 * (the APK served by this server under /download/) only when the latest version is newer than the
 * app's; getTips answers the start-up notice.
 */
class MainRoutes {
    MainRoutes(ReplacementServer s) {
        s.route("update", req -> {
            JsonObject main = main(s);
            Map<String, String> data = new LinkedHashMap<>();
            String latest = main.get("latestVersion").getAsString();
            boolean newer = compare(latest, req.param("version")) > 0;
            data.put("updateUrl", newer ? s.baseUrl() + "download/" + main.get("apkName").getAsString() : "");
            return ok(data);
        });
        s.route("getTips", req -> {
            JsonObject tips = main(s).getAsJsonObject("tips");
            Map<String, String> data = new LinkedHashMap<>();
            data.put("title", tips.get("title").getAsString());
            data.put("tips", tips.get("tips").getAsString());
            return ok(data);
        });
        s.route("/download/" + main(s).get("apkName").getAsString(),
                req -> new ReplacementServer.Raw(apk(main(s).get("latestVersion").getAsString()), "application/vnd.android.package-archive"));
    }

    private static JsonObject main(ReplacementServer s) {
        return s.store.seed.get("main").getAsJsonObject();
    }

    /** Compares dotted version names part by part as numbers ("1.10.0" > "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        try {
            return i < p.length ? Integer.parseInt(p[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A small zip (the shape of an APK) naming the version it stands for. */
    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bo)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("lanralix " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bo.toByteArray();
    }
}
