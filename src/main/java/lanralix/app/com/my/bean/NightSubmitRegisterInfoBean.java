/*
 * Declares no fields or methods and only marks a Serializable type.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

public class NightSubmitRegisterInfoBean implements Serializable {

}
