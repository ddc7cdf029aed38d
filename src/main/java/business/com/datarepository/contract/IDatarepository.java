/*
 * Declares the operations each storage strategy must implement; DataManagementContext forwards
 * every one of these calls unchanged to the strategy it holds.
 */
package business.com.datarepository.contract;

/**
 * One storage strategy behind DataManagementCenter.
 */
public abstract class IDatarepository {

    public abstract void getData(int requestCode, boolean isNeedDialog);

    public abstract void put(String key, Object object);

    public abstract Object get(String key, Object object);

    public abstract void addData(String key, Object value);

    public abstract String getDataString(String key);

    public abstract boolean getDataBoolean(String key);

    public abstract void clearData();

    public abstract void remove(String key);
}
