/*
 * A dynamic proxy plays IForgetPasswordMvpView, recording the name of every method called on it
 * into calls and keeping the Feed handed to checkMobile. The presenter is attached to that proxy
 * and sent a checkMobile request built by SignUtils.getParams. One test sends the signed map
 * untouched; the other overwrites "sign" to get a refusal.
 */
package lanralix.app.com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import business.com.lib_base.base.Feed;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.account.presenter.ForgetPasswordPresenter;
import lanralix.app.com.account.view.IForgetPasswordMvpView;
import lanralix.app.com.util.SignUtils;

/**
 * A presenter call goes through CommonModel, the Retrofit service and SignUtils' signed envelope
 * to the server, and the reply reaches the view: code "0" the success callback, others showErrorMsg.
 */
public class SignedRequestTest extends AppTestBase {
    private final List<String> calls = new ArrayList<>();
    private Feed<?> received;

    private ForgetPasswordPresenter presenter() {
        IForgetPasswordMvpView view = (IForgetPasswordMvpView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IForgetPasswordMvpView.class}, (p, m, args) -> {
                    // For showErrorMsg the second argument is appended, e.g. "showErrorMsg:系统错误",
                    // so that tests can match the message.
                    calls.add(m.getName() + (m.getName().equals("showErrorMsg") ? ":" + args[1] : ""));
                    if (m.getName().equals("checkMobile")) {
                        received = (Feed<?>) args[0];
                    }
                    // Methods returning primitive boolean get TRUE, because a null return from a
                    // proxy handler cannot unbox and would throw NullPointerException.
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        ForgetPasswordPresenter presenter = new ForgetPasswordPresenter();
        presenter.attachView(view);
        return presenter;
    }

    @Test
    public void signedRequestReachesSuccessCallback() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", "13800000001");
        // The second getParams argument is a session id in CommentsTest; here it is empty.
        presenter().checkMobile("rest/app/v3/common/checkMobile", SignUtils.getParams(map, ""));
        assertEquals("0", received.getCode());
        // Passing calls.toString() as the message prints the whole call sequence when the
        // assertion fails.
        assertTrue(calls.toString(), calls.contains("checkMobile") && calls.contains("hideLoading"));
    }

    @Test
    public void rejectedRequestShowsServerMessage() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", "13800000001");
        HashMap<String, String> params = SignUtils.getParams(map, "");
        // Changing "sign" after signing breaks it, so the reply must reach showErrorMsg and never
        // the checkMobile success callback.
        params.put("sign", "0");
        presenter().checkMobile("rest/app/v3/common/checkMobile", params);
        assertTrue(calls.toString(), calls.contains("showErrorMsg:系统错误") && !calls.contains("checkMobile"));
    }
}
