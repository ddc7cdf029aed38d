/*
 * Reads and writes one private SharedPreferences file through static methods that all share the
 * static context set by getInstance(Context). Until a non-null context has been given, reads
 * return the default, null or false, and writes, clear and remove do nothing. addData,
 * getDataString and getDataBoolean are instance forms of the same static access, so the singleton
 * holds no state of its own.
 */
package business.com.datarepository.sphelper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences file ("spdata"). getInstance(Context) hands on the context; each
 * call opens the file from the latest context given.
 */
public class SharedPreferencesHelper {

    private static final String SP_DATA = "spdata";

    private static final SharedPreferencesHelper instance = new SharedPreferencesHelper();

    private static Context mContext;

    public static SharedPreferencesHelper getInstance(Context context) {
        if (context != null) {
            // The application context is kept in preference to the one passed in, so the static
            // field does not hold on to a screen.
            Context app = context.getApplicationContext();
            mContext = app != null ? app : context;
        }
        return instance;
    }

    public static SharedPreferencesHelper getInstance() {
        return instance;
    }

    private static SharedPreferences sp() {
        return mContext == null ? null : mContext.getSharedPreferences(SP_DATA, Context.MODE_PRIVATE);
    }

    /**
     * Stores String, Boolean, Integer, Long and Float values; any other value is stored as text.
     */
    public static void put(String key, Object object) {
        SharedPreferences sp = sp();
        // A null value is ignored rather than removing the key, so put(key, null) leaves any old
        // value in place.
        if (sp == null || object == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type is stored through toString, e.g. a Double 1.5 is stored as the text
            // "1.5" and is read back as text.
            editor.putString(key, object.toString());
        }
        // apply commits in memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply();
    }

    /**
     * Reads the value as the default's type; the default when absent.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        // The contains check comes first, so an absent key returns the caller's default object
        // itself, whatever its type.
        if (sp == null || !sp.contains(key)) {
            return defaultObject;
        }
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // For a String or other default, the raw stored value comes back whatever its type, e.g. a
        // key stored as an Integer returns that Integer even for a String default.
        return sp.getAll().get(key);
    }

    public static void clear() {
        SharedPreferences sp = sp();
        if (sp != null) {
            sp.edit().clear().apply();
        }
    }

    public static void remove(String key) {
        SharedPreferences sp = sp();
        if (sp != null) {
            sp.edit().remove(key).apply();
        }
    }

    public void addData(String key, Object value) {
        put(key, value);
    }

    public String getDataString(String key) {
        SharedPreferences sp = sp();
        return sp == null ? null : sp.getString(key, null);
    }

    public boolean getDataBoolean(String key) {
        SharedPreferences sp = sp();
        return sp != null && sp.getBoolean(key, false);
    }
}
