/*
 * Plain holder for an order's id, its reference and a token URL. All three are strings that stay
 * null until set, and the type has no logic of its own.
 */
package ai.amuse.game.sdk.bean;

public class TGPaybyOrderInfo {
    private String orderId;
    private String orderRef;
    private String tokenUrl;

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderRef() {
        return this.orderRef;
    }

    public String getTokenUrl() {
        return this.tokenUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public void setTokenUrl(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }
}
