/*
 * Implements user verification by forwarding the code and parameter map to an IVerifyService proxy
 * that createService builds during construction.
 */
package lanralix.app.com.account.model;

import business.com.lib_base.base.BaseFeed;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.interfaces.IVerifyService;

public class VerifyModel extends VerifyAbstractModel {

    IVerifyService service = createService(IVerifyService.class);

    @Override
    public Observable<BaseFeed> verifyUser(String userCode, Map<String, String> param) {
        return service.verifyUser(userCode, param);
    }


}
