/*
 * Lets a caller build one context around an IDatarepository and then use the context in place of
 * that repository. Each method passes its arguments straight through and returns the strategy's
 * result unchanged. The strategy is set only at construction and must not be null, or every call
 * throws NullPointerException.
 */
package business.com.datarepository.repository;

import business.com.datarepository.contract.IDatarepository;

/**
 * Holds the chosen storage strategy and forwards every call to it.
 */
public class DataManagementContext {

    private IDatarepository datarepository;

    public DataManagementContext(IDatarepository datarepository) {
        this.datarepository = datarepository;
    }

    public void getData(int requestCode, boolean isNeedDialog) {
        datarepository.getData(requestCode, isNeedDialog);
    }

    public void put(String key, Object object) {
        datarepository.put(key, object);
    }

    public Object get(String key, Object object) {
        return datarepository.get(key, object);
    }

    public void addData(String key, Object value) {
        datarepository.addData(key, value);
    }

    public String getDataString(String key) {
        return datarepository.getDataString(key);
    }

    public boolean getDataBoolean(String key) {
        return datarepository.getDataBoolean(key);
    }

    public void clearData() {
        datarepository.clearData();
    }

    public void remove(String key) {
        datarepository.remove(key);
    }
}
