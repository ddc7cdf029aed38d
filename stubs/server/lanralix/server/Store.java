package lanralix.server;

import com.google.gson.JsonElement;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The server's memory: accounts, sessions, SMS codes, uploads, and the seed data. */
public class Store {
    /** An account. Area-specific values (auth states, profile fields, ...) go in props. */
    public static class User {
        public final String userId;
        public String phone;
        public String salt;
        public String passwordHash;
        public double balance;
        public int integral;
        public String openId;
        public String openType;
        public final Map<String, String> props = new HashMap<>();

        User(String userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }

        public void setPassword(String password) {
            salt = UUID.randomUUID().toString();
            passwordHash = ReplacementServer.md5(salt + password);
        }

        public boolean checkPassword(String password) {
            return passwordHash != null && passwordHash.equals(ReplacementServer.md5(salt + password));
        }

        public String prop(String key) {
            String v = props.get(key);
            return v == null ? "" : v;
        }
    }

    public final Map<String, JsonElement> seed;
    public final Map<String, User> usersByPhone = new LinkedHashMap<>();
    public final Map<String, User> sessions = new HashMap<>();
    /** SMS codes by phone + "|" + type. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by name (served at /upload/NAME). */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Free room for each area's own lists (orders, comments, feedback, ...), by name. */
    public final Map<String, List<Object>> lists = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 1;

    Store(Map<String, JsonElement> seed) {
        this.seed = seed;
    }

    public User createUser(String phone, String password) {
        User u = new User(String.valueOf(nextUser++), phone);
        if (password != null) {
            u.setPassword(password);
        }
        usersByPhone.put(phone, u);
        return u;
    }

    public User userBySession(String sessionId) {
        return sessionId == null || sessionId.isEmpty() ? null : sessions.get(sessionId);
    }

    /** A new session id for the user. */
    public String login(User u) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, u);
        return id;
    }

    public void logout(String sessionId) {
        sessions.remove(sessionId);
    }

    /** Makes, keeps and returns a six-digit code for the phone and type. */
    public String newSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + type, code);
        return code;
    }

    /** True once when the code matches; a used code is gone. */
    public boolean useSmsCode(String phone, String type, String code) {
        String key = phone + "|" + type;
        if (code != null && !code.isEmpty() && code.equals(smsCodes.get(key))) {
            smsCodes.remove(key);
            return true;
        }
        return false;
    }

    public List<Object> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }
}
