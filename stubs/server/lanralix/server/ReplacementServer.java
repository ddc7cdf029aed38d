package lanralix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the platform's REST API, which cannot be had here: a small in-memory server
 * (JDK HttpServer + Gson) on a free loopback port, seeded from the JSON files in stubs/data.
 * Every reply is {code, msg, data}; "0" is success. The app reaches it through URLRoot.API_PATH.
 * The routes live in the *Routes classes beside this one, one per area of the app.
 */
public class ReplacementServer {

    /** One route: turns a request into a reply (see ok / fail). */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A decoded request: the form fields with the JSON "data" envelope unpacked, and uploaded files. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final ReplacementServer server;

        Req(String path, ReplacementServer server) {
            this.path = path;
            this.server = server;
        }

        /** The parameter, or "" when absent. */
        public String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int intParam(String key, int def) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double doubleParam(String key, double def) {
            try {
                return Double.parseDouble(param(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user of the request's sessionId, or null. */
        public Store.User user() {
            return server.store.userBySession(param("sessionId"));
        }
    }

    /** Reply envelope as the app's BaseFeed / Feed read it. */
    public static class Reply {
        public final String code;
        public final String msg;
        public final Object data;

        public Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public static Reply ok(Object data) {
        return new Reply("0", "成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply("0", msg, data);
    }

    public static Reply fail(String code, String msg) {
        return new Reply(code, msg, null);
    }

    /** The reply for a route that needs a logged-in user when the session is unknown. */
    public static Reply notLoggedIn() {
        return fail("4002", "请先登录");
    }

    public static final String PREFIX = "rest/app/v3/";

    public final Store store;
    public final Gson gson = new GsonBuilder().create();
    /** What the server printed (SMS codes among it), newest last. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    private ReplacementServer(File dataDir) throws IOException {
        store = new Store(Seed.load(dataDir));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        route("common/uploadImg", this::upload);
        new AccountRoutes(this);
        new HomeRoutes(this);
        new StationRoutes(this);
        new OrderRoutes(this);
        new UserRoutes(this);
        new MainRoutes(this);
        new AdRoutes(this);
    }

    /** Starts a fresh server with the seed data of stubs/data. */
    public static ReplacementServer start() throws IOException {
        ReplacementServer s = new ReplacementServer(Seed.dataDir());
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:port/ : what URLRoot.API_PATH is set to. */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    /** Registers a route; path is relative to rest/app/v3/ unless it starts with '/'. */
    public void route(String path, Route r) {
        routes.put(path.startsWith("/") ? path.substring(1) : PREFIX + path, r);
    }

    public void print(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Req req = new Req(path, this);
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            parse(ex, req);
            Route r = path.startsWith("upload/") ? this::download : routes.get(path);
            Object reply;
            if (r == null) {
                reply = null;
            } else {
                synchronized (this) {
                    reply = r.handle(req);
                }
            }
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            if (reply instanceof Raw) {
                out = ((Raw) reply).bytes;
                type = ((Raw) reply).contentType;
            } else {
                out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            print("error on " + path + ": " + e);
            out = gson.toJson(fail("500", "系统错误")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Stores each uploaded file; data.imgUrl is the URL of the first, served by this server. */
    private Object upload(Req req) {
        String url = null;
        for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
            String name = store.uploads.size() + "_" + req.param(f.getKey() + ".filename").replaceAll("[^A-Za-z0-9._-]", "");
            store.uploads.put(name, f.getValue());
            if (url == null) {
                url = baseUrl() + "upload/" + name;
            }
        }
        if (url == null) {
            return fail("-1", "没有文件");
        }
        Map<String, String> data = new HashMap<>();
        data.put("imgUrl", url);
        return ok(data);
    }

    private Object download(Req req) {
        byte[] b = store.uploads.get(req.path.substring("upload/".length()));
        return b == null ? null : new Raw(b, "application/octet-stream");
    }

    /** A non-JSON reply: a served file. */
    public static class Raw {
        public final byte[] bytes;
        public final String contentType;

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private void parse(HttpExchange ex, Req req) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, req.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            Multipart.parse(body, ct, req);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        String data = req.params.get("data");
        if (data != null && data.trim().startsWith("{")) {
            String sign = req.params.get("sign");
            if (sign != null && !sign.equals(md5(req.param("appId") + req.param("timestamp") + data))) {
                throw new IllegalArgumentException("bad sign");
            }
            JsonObject o = JsonParser.parseString(data).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
    }

    private static void form(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            bo.write(b, 0, n);
        }
        return bo.toByteArray();
    }

    /** Lower-case hex MD5, as SignUtils signs (appId + timestamp + data). */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request's page (pageNum from 1, pageSize default 10) of the rows. */
    static <T> List<T> page(Req req, List<T> rows) {
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.max(0, (req.intParam("pageNum", 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The member as a string, or "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static byte[] fileBytes(File f) throws IOException {
        return Files.readAllBytes(f.toPath());
    }
}
