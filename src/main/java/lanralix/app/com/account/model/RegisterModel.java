/*
 * Implements registration and account destruction by forwarding the string and parameter map
 * unchanged to an IRegisterService proxy that createService builds when the model is constructed,
 * and returns the service's Observable as is.
 */
package lanralix.app.com.account.model;

import business.com.lib_base.base.BaseFeed;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.interfaces.IRegisterService;

public class RegisterModel extends RegisterAbstractModel {
    private IRegisterService service = createService(IRegisterService.class);

    @Override
    public Observable<BaseFeed> register(String phoneNum, Map<String, String> param) {
        return service.register(phoneNum, param);
    }

    @Override
    public Observable<BaseFeed> accountDestroy(String fullUrl, Map<String, String> param) {
        return service.accountDestroy(fullUrl, param);
    }
}
