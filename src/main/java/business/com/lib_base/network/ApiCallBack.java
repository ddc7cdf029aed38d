package business.com.lib_base.network;

import rx.Subscriber;

/**
 * Request callback: onSuccess with the reply, onFailure with the error message, and onFinished
 * after either.
 */
public abstract class ApiCallBack<M> extends Subscriber<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinished();

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailure(e.getMessage());
        onFinished();
    }

    @Override
    public void onCompleted() {
        onFinished();
    }
}
