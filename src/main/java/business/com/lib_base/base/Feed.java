package business.com.lib_base.base;

/**
 * Reply envelope with a typed data field.
 */
public class Feed<T> extends BaseFeed {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
