/*
 * Declares the account and pile requests behind the login screen. Each takes a string, which
 * callers pass as a URL or a phone number, plus a string map of parameters. Each returns an RxJava
 * Observable of its response feed, so the caller decides when to subscribe.
 */
package lanralix.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.home.bean.PileQueryFeed;

public abstract class LoginAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<LoginFeed>> login(String fullUrl, Map<String, String> param);

    public abstract Observable<Feed<LoginFeed>> bindThirdparty(String fullUrl, Map<String, String> param);

    public abstract Observable<BaseFeed> pileapply(String fullUrl, Map<String, String> param);

    public abstract Observable<PileQueryFeed> pileQuery(String fullUrl, Map<String, String> param);
}
