/*
 * Serializable bill group: a count and a name as strings, plus a list of image strings. All three
 * fields have getters and setters, and the list is stored and returned by reference, not copied.
 */
package lanralix.app.com.image.bean;

import java.io.Serializable;
import java.util.List;

public class BillInfoBean implements Serializable {

    private String billCount;
    private String billName;
    private List<String> images;

    public String getBillCount() {
        return billCount;
    }

    public void setBillCount(String billCount) {
        this.billCount = billCount;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
