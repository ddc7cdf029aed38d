/*
 * getParams is the only entry point: it builds the map sent to the server, and md5 turns the
 * signing string into lowercase hex.
 */
package lanralix.app.com.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import lanralix.app.com.global.Constant;

/**
 * Builds the signed request envelope: appId, timestamp (seconds), data (the params as JSON) and
 * sign = md5(appId + timestamp + data), plus sessionId when the caller has one.
 */
public class SignUtils {

    public static HashMap<String, String> getParams(Map<String, String> params, String sessionId) {
        // One timestamp string goes into both the map and the signing input, so the two always
        // match.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Null params sign "{}"; the sign covers the exact JSON text sent in data.
        String data = params == null ? "{}" : new Gson().toJson(params);
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", Constant.appId);
        map.put("timestamp", timestamp);
        map.put("data", data);
        // sessionId is added after signing and is not covered by sign.
        map.put("sign", md5(Constant.appId + timestamp + data));
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        return map;
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from printing as "ffffff..", so byte -1
                // gives "ff" and the 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
