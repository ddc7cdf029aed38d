/*
 * Login response payload that carries only a session id, read through its getter.
 */
package lanralix.app.com.account.bean;

import java.io.Serializable;

public class LoginFeed implements Serializable {

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
