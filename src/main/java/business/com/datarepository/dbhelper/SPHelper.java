/*
 * A process-wide singleton wraps a single SharedPreferences file named by SP_DATA, and its public
 * string constants serve as keys. init must receive a Context first; until then each add is
 * dropped and each getter returns its default of null, false or -1. The preferences object is
 * fetched on the first read or write and cached in dataSP. Writes go through setValue, which picks
 * the typed put from the value's runtime class.
 */
package business.com.datarepository.dbhelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class SPHelper {
    /**
     * Created when the class loads; getInstance always returns this same object.
     */
    private final static SPHelper spHelp = new SPHelper();

    public static SPHelper getInstance() {
        return spHelp;
    }

    private static final String SP_DATA = "spdata";

    private SharedPreferences dataSP = null;

    /**
     * Set only by init; while it is null, every read and write returns early.
     */
    private Context context;


    /**
     * These are the key names for addData and the getters; the stored text can differ in case from
     * the field name, e.g. isLogin stores under "islogin" and isAutoLogin under "isAutologin".
     */
    public static final String username = "username";
    public static final String password = "password";
    public static final String isAutoSave = "isAutoSave";
    public static final String isLogin = "islogin";
    public static final String isAutoLogin = "isAutologin";
    public static final String userface = "userface";
    public static final String userId = "userId";
    public static final String doorInfo = "doorInfo";
    public static final String IDcardInfo = "IDcardInfo";
    public static final String option = "option";
    public static final String tongxf = "tongxf";
    public static final String fontsize = "fontsize";
    public static final String cookie = "cookie";

    public void init(Context context) {
        this.context = context;
    }


    public void addData(String key, Object value) {
        if (context == null) {
            return;
        }
        if (dataSP == null) {
            // The preferences are opened once and reused by all later calls; each getter repeats
            // this same lazy step.
            dataSP = context.getSharedPreferences(SP_DATA, Activity.MODE_PRIVATE);
        }
        setValue(dataSP, key, value);
    }

    public String getDataString(String key) {
        if (context == null) {
            return null;
        }
        if (dataSP == null) {
            dataSP = context.getSharedPreferences(SP_DATA, Activity.MODE_PRIVATE);
        }
        if (dataSP != null) {
            return dataSP.getString(key, null);
        }
        return null;
    }

    public boolean getDataBoolean(String key) {
        if (context == null) {
            return false;
        }
        if (dataSP == null) {
            dataSP = context.getSharedPreferences(SP_DATA, Activity.MODE_PRIVATE);
        }
        if (dataSP != null) {
            return dataSP.getBoolean(key, false);
        }
        return false;
    }

    public long getDataLong(String key) {
        if (context == null) {
            // -1 is both the default for a missing key and a storable value, so a stored -1 cannot
            // be told apart from an absent key.
            return -1;
        }
        if (dataSP == null) {
            dataSP = context.getSharedPreferences(SP_DATA, Activity.MODE_PRIVATE);
        }
        if (dataSP != null) {
            return dataSP.getLong(key, -1);
        }
        return -1;
    }
    public int getDataInt(String key) {
        if (context == null) {
            return -1;
        }
        if (dataSP == null) {
            dataSP = context.getSharedPreferences(SP_DATA, Activity.MODE_PRIVATE);
        }
        if (dataSP != null) {
            return dataSP.getInt(key, -1);
        }
        return -1;
    }


    /**
     * A value of any other type, null included, stores nothing, but the empty edit is still
     * applied. Boxed values round-trip through text, e.g. Long 42 becomes "42" and then 42L again.
     */
    private void setValue(SharedPreferences sp, String key, Object value) {
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (value instanceof String) {
                editor.putString(key, String.valueOf(value));
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, Boolean.valueOf(String.valueOf(value)));
            } else if (value instanceof Long) {
                editor.putLong(key, Long.valueOf(String.valueOf(value)));
            } else if (value instanceof Integer) {
                editor.putInt(key, Integer.valueOf(String.valueOf(value)));
            }
            // apply writes to disk asynchronously; commit, which is used only below API 9 where
            // apply does not exist, writes synchronously.
            if (Build.VERSION.SDK_INT >= 9) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

}
