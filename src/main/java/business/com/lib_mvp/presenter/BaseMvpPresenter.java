/*
 * Keeps the attached view and collects RxJava subscriptions in one CompositeSubscription, so
 * unsubscribe can cancel them together.
 */
package business.com.lib_mvp.presenter;

import business.com.lib_mvp.view.IBaseMvpView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: holds the view and the running requests.
 */
public abstract class BaseMvpPresenter<V extends IBaseMvpView> {

    protected V mMvpView;

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void attachView(V view) {
        mMvpView = view;
    }

    public void detachView() {
        // After this, getMvpView returns null, so results arriving later must check before using
        // it.
        mMvpView = null;
    }

    public abstract void subscribe();

    /**
     * Cancels every request added by addSubscription.
     */
    public void unsubscribe() {
        // clear keeps the composite usable, so later addSubscription calls still register.
        mCompositeSubscription.clear();
    }

    protected V getMvpView() {
        return mMvpView;
    }

    protected <T> void addSubscription(Observable<? extends T> observable, Subscriber<T> subscriber) {
        // Work runs on the io scheduler, and results arrive on the Android main thread.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
