package lanralix.app.com.common.model;

/**
 * Holds the models a presenter uses: T is the common model, E and F the screen's own models.
 */
public class ModelManager<T, E, F> {
    private T t;
    private E e;
    private F f;

    public ModelManager(T t, E e, F f) {
        this.t = t;
        this.e = e;
        this.f = f;
    }

    public ModelManager(T t, E e) {
        this.t = t;
        this.e = e;
    }

    public T getT() {
        return t;
    }

    public E getE() {
        return e;
    }
}
