/*
 * A facade routes storage calls by DataType to a strategy object, DataManagementContext, built
 * around the sphelper SPHelper. Each public call rebuilds the strategy through
 * creatDataManagementContext and stores it in the shared dataManagementContext field, so that
 * field reflects the latest call. The constructor passes its context to
 * SharedPreferencesHelper.getInstance, so this setup has run before any instance method can be
 * called. saveObject and getObject flatten an object's declared fields into string entries keyed
 * by field name and read them back.
 */
package business.com.datarepository.repository;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import business.com.datarepository.sphelper.SPHelper;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DataManagementCenter {

    private DataManagementContext dataManagementContext = null;//策略模式接口
    /**
     * Set by initDataRepository; it is static, so all instances share it.
     */
    public static Context mAppContext;
    private Context mContext;


    public DataManagementCenter(Context context) {
        mContext = context;
        SharedPreferencesHelper.getInstance(context);//sp初始化
    }

    public void detachView() {

    }

    /**
     * Only DataType.sp builds a new strategy. Any other type leaves the field as the previous call
     * set it and returns that, which is null if no sp call came first.
     */
    private DataManagementContext creatDataManagementContext(DataType dataType) {
        switch (dataType) {
            case sp:
                dataManagementContext = new DataManagementContext(new SPHelper());
                break;
            default:

                break;

        }
        return dataManagementContext;
    }

    /**
     * Precondition: dataType must yield a strategy, meaning sp, or any type after an earlier sp
     * call, because the result is used here without a null check.
     */
    public void getData(DataType dataType, final int requestType, boolean isNeedDialog) {
        dataManagementContext = creatDataManagementContext(dataType);
        dataManagementContext.getData(requestType, isNeedDialog);
    }

    public void put(DataType dataType, String key, Object object) {
        dataManagementContext = creatDataManagementContext(dataType);
        if (dataManagementContext != null)
            dataManagementContext.put(key, object);
    }

    /**
     * The object argument is passed through unchanged; getObject uses it as the value returned for
     * a missing key.
     */
    public Object get(DataType dataType, String key, Object object) {
        dataManagementContext = creatDataManagementContext(dataType);
        if (dataManagementContext != null) {
            return dataManagementContext.get(key, object);
        } else {
            return null;
        }
    }


    public void addData(DataType dataType, String key, Object value) {
        dataManagementContext = creatDataManagementContext(dataType);
        if (dataManagementContext != null)
            dataManagementContext.addData(key, value);
    }

    public String getDataString(DataType dataType, String key) {
        dataManagementContext = creatDataManagementContext(dataType);
        if (dataManagementContext != null) {
            return dataManagementContext.getDataString(key);
        } else {
            return null;
        }
    }

    public boolean getDataBoolean(DataType dataType, String key) {
        dataManagementContext = creatDataManagementContext(dataType);
        if (dataManagementContext != null) {
            return dataManagementContext.getDataBoolean(key);
        } else {
            return false;
        }
    }


    public void clearData(DataType dataType) {
        dataManagementContext = creatDataManagementContext(dataType);
        if (dataManagementContext != null)
            dataManagementContext.clearData();
    }


    public void remove(DataType dataType, String key) {
        dataManagementContext = creatDataManagementContext(dataType);
        if (dataManagementContext != null)
            dataManagementContext.remove(key);
    }


    /**
     * 保存接口
     *
     * @param obj
     * @param <T>
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    public <T> void saveObject(T obj) throws NoSuchFieldException, IllegalAccessException {

        try {
            // Every declared field of the runtime class, including private and static ones but not
            // inherited ones, is stored as its String.valueOf text, so an int 5 becomes "5" and a
            // null field becomes "null". Any exception is caught and printed here, so the declared
            // checked exceptions never reach the caller.
            Class clazz = obj.getClass();
            Field fields[] = clazz.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                Object field_value = field.get(obj);//field_value代表属性值
                put(DataType.sp, field.getName(), String.valueOf(field_value));
            }
            System.out.println("******************************");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取接口
     *
     * @param targetObj 获取
     * @param <T>
     * @return
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    public <T> T getObject(T targetObj) throws NoSuchFieldException, IllegalAccessException {
        try {
            // targetObj is filled in place and then returned. As in saveObject, all exceptions are
            // caught inside, so callers never receive the declared ones.
            Class clazz = targetObj.getClass();
            Field fields[] = clazz.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                // This lookup, with fallback "66666", only feeds the log line; the value is
                // fetched again below for the actual assignment.
                Log.d("field:", "getObject2-->属性名称为：" + field.getName() + ":" + get(DataType.sp, field.getName(), "66666") + ",属性类型为：" + field.getType() + ",访问权限为：" + Modifier.toString(field.getModifiers()));
                // A key missing from storage yields the String "10". For a field that is not a
                // String, set throws; that field keeps its old value and the loop goes on.
                try {
                    field.set(targetObj, get(DataType.sp, field.getName(), "10"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetObj;
    }



    /**
     * application初始化
     *
     * @param application
     * @param baseurl
     */
    public static void initHttp(Application application, String baseurl) {
    }

    /**
     * Runs at application start; each constructor also hands its context to
     * SharedPreferencesHelper. baseurl is not read here.
     */
    public static void initDataRepository(Application application, String baseurl) {
        mAppContext = application;
        SharedPreferencesHelper.getInstance(application);//sp初始化
    }
}
