package lanralix.app.com.event;

/**
 * EventBus message carrying a chosen coupon (id, amount as name, user coupon id, type).
 */
public class EventParam {
    private String id;
    private String name;
    private String userCouponId;
    private String couponType;

    public EventParam(String id, String name, String userCouponId, String couponType) {
        this.id = id;
        this.name = name;
        this.userCouponId = userCouponId;
        this.couponType = couponType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getCouponType() {
        return couponType;
    }
}
