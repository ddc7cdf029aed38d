/*
 * Callbacks a presenter uses to drive its screen: loading indicator, messages and errors, closing,
 * an activity check, and delivery of BaseFeed and Feed results.
 */
package business.com.lib_mvp.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

/**
 * Base contract of every MVP view.
 */
public interface IBaseMvpView {

    void showLoading();

    void showLoading(String msg);

    void showLoading(String msg, int progress);

    void hideLoading();

    void showMsg(String msg);

    void showErrorMsg(String code, String msg);

    void close();

    boolean isActive();

    void succeed(BaseFeed feed);

    void responseSucceed(Feed feed);
}
