/*
 * A storage strategy extending IDatarepository forwards every operation to
 * SharedPreferencesHelper. put, get, clearData and remove call its static methods, while addData
 * and the typed getters go through its no-argument getInstance(). getData has no body, so it does
 * nothing. getValue offers the same lookup as get without needing an instance.
 */
package business.com.datarepository.sphelper;

import business.com.datarepository.contract.IDatarepository;

public class SPHelper extends IDatarepository {


    @Override
    public void getData(int requestCode, boolean isNeedDialog) {


    }

    /**
     * 储存存储
     * @param key
     * @param object
     */
    @Override
    public void put(String key, Object object) {
        SharedPreferencesHelper.put(key, object);
    }

    /**
     * 获取
     * @param key
     * @param object
     * @return
     */
    @Override
    public Object get(String key, Object object) {
        // The second argument is handed on unchanged; DataManagementCenter.getObject relies on it
        // as the result for a missing key.
        return SharedPreferencesHelper.get(key, object);
    }

    @Override
    public void addData(String key, Object value) {
        SharedPreferencesHelper.getInstance().addData(key, value);
    }

    @Override
    public String getDataString(String key) {
        return SharedPreferencesHelper.getInstance().getDataString(key);
    }

    @Override
    public boolean getDataBoolean(String key) {
        return SharedPreferencesHelper.getInstance().getDataBoolean(key);
    }


    @Override
    public void clearData() {
        SharedPreferencesHelper.clear();
    }

    @Override
    public void remove(String key) {
        SharedPreferencesHelper.remove(key);
    }


    /**
     * 静态类获取
     *
     * @param key
     * @param object
     * @return
     */
    public static Object getValue(String key, Object object) {
        // Same call as the instance get, reachable statically.
        return SharedPreferencesHelper.get(key, object);
    }

}
