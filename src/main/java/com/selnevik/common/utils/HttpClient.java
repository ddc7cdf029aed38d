/*
 * Performs blocking GET requests with HttpURLConnection. fetch reads a 200 reply's whole body into
 * memory and turns any other status or any exception into null. get decodes that body as UTF-8,
 * while download writes it to a file. Failures are logged and returned as null or false, never
 * thrown.
 */
package com.selnevik.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP GET; call it off the main thread.
 */
public final class HttpClient {

    /**
     * The body as UTF-8 text, or null on any failure or a non-200 reply.
     */
    public static String get(String url) {
        byte[] body = fetch(url);
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    /**
     * Saves the body to the file; false on any failure.
     */
    public static boolean download(String url, File file) {
        byte[] body = fetch(url);
        // An empty body is treated like a failure, so no zero-length file is written.
        if (body == null || body.length == 0) {
            return false;
        }
        File dir = file.getParentFile();
        // Missing parent folders are created; if that fails, opening the stream throws and the
        // method returns false.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(body);
            return true;
        } catch (Exception e) {
            LogUtils.d("mlttag", "download error : " + e);
            // Removes the partly written file before returning false.
            file.delete();
            return false;
        }
    }

    private static byte[] fetch(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // getResponseCode sends the request; any status but 200, e.g. 204 or 404, yields null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(b)) > 0) {
                    bo.write(b, 0, n);
                }
                return bo.toByteArray();
            }
        } catch (Exception e) {
            LogUtils.d("mlttag", "http get error : " + url + ", " + e);
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early null return.
                conn.disconnect();
            }
        }
    }
}
