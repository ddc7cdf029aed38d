/*
 * Implements the password-reset request by passing the phone number and parameter map unchanged to
 * an IUserInfoService proxy, which createService builds once when the model is constructed.
 */
package lanralix.app.com.account.model;

import business.com.lib_base.base.BaseFeed;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.interfaces.IUserInfoService;

public class ForgetPasswordModel extends ForgetPasswordAbstractModel {
    private IUserInfoService service = createService(IUserInfoService.class);


    @Override
    public Observable<BaseFeed> forgetPassword(String phoneNum, Map<String, String> param) {
        return service.forgetPassword(phoneNum, param);
    }
}
