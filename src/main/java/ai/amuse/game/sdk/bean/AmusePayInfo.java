/*
 * Holds three string fields, orderId, orderRef and payUrl, behind plain getters and setters;
 * nothing is validated or derived, and each field stays null until its setter runs.
 */
package ai.amuse.game.sdk.bean;

public class AmusePayInfo {

    private String orderId;

    private String orderRef;

    private String payUrl;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
