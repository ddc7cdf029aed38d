/*
 * Fulfils the login model contract by forwarding every call, with its string and parameter map
 * untouched, to an ILoginService proxy that is created when the model is constructed. The
 * service's Observable is returned as is, so presenters subscribe to it directly.
 */
package lanralix.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.interfaces.ILoginService;

public class LoginModel extends LoginAbstractModel {
    /**
     * Created at field initialisation through createService, so each LoginModel instance holds its
     * own proxy.
     */
    private ILoginService service = createService(ILoginService.class);

    @Override
    public Observable<Feed<LoginFeed>> login(String phoneNum, Map<String, String> param) {
        return service.login(phoneNum, param);
    }

    @Override
    public Observable<Feed<LoginFeed>> bindThirdparty(String fullUrl, Map<String, String> param) {
        return service.bindThirdparty(fullUrl, param);
    }

    @Override
    public Observable<BaseFeed> pileapply(String fullUrl, Map<String, String> param) {
        return service.pileapply(fullUrl, param);
    }

    @Override
    public Observable<PileQueryFeed> pileQuery(String fullUrl, Map<String, String> param) {
        // Pile queries go to the service method named pileListQuery rather than one named
        // pileQuery.
        return service.pileListQuery(fullUrl, param);
    }
}
