/*
 * One connector row: id, power, connector status and parking status, all strings, and only the id
 * can be set. SiteDetailActivity hands lists of these to DianliuDialogFragment.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

public class DianliuBean implements Serializable {

    private String connectorId;
    private String connectorPower;
    private String connectorStatus;
    private String parkStatus;

    public String getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public String getConnectorPower() {
        return connectorPower;
    }

    public String getConnectorStatus() {
        return connectorStatus;
    }

    public String getParkStatus() {
        return parkStatus;
    }
}
