/*
 * Holds one payment order as a mutable, Serializable bean, read and written only through plain
 * getters and setters. Every value except checked is a String, including the amount and the three
 * timestamps, so nothing here parses or validates them. The class defines no equals or hashCode,
 * so two instances compare by identity. This same type is what the order and payment callbacks
 * receive, so a change to its fields reaches all of them.
 */
package ai.amuse.game.api.bean.pay;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    /**
     * 订单号
     */
    private String orderId;

    /**
     * 服务端订单参照号
     */
    private String orderRef;

    /**
     * 订单sdk初始化环境
     */
    private String env;

    /**
     * 产品ID
     */
    private String sku;

    /**
     * 金额（订单现实金额）
     */
    private String amount;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 支付时间
     */
    private String payTime;

    /**
     * 取消时间
     */
    private String cancelTime;

    /**
     * 订单状态
     */
    private String status;
    /**
     * Kept as text next to amount, with no check that the two agree or that the code is well
     * formed.
     */
    private String currency;
    /**
     * Being a primitive int, it reads 0 until set, while every String field reads null until set.
     */
    private int checked;
    private String tokenUrl;
    private String desc;

    /**
     * sdk订单号
     */
    private String cpOrderId;

    /**
     * Returns the stored text unchanged; a caller that needs a number must parse it and handle a
     * null or malformed value.
     */
    public String getAmount() {
        return amount;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public int getChecked() {
        return checked;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDesc() {
        return desc;
    }

    public String getEnv() {
        return env;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSku() {
        return sku;
    }

    public String getStatus() {
        return status;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * Accepts any int without a range check.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTokenUrl(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset one prints as 'null'; checked is
        // the only unquoted value. Every field appears in the output, tokenUrl and cpOrderId
        // included.
        return "OrderInfo{" +
                "orderId='" + orderId + '\'' +
                ", orderRef='" + orderRef + '\'' +
                ", env='" + env + '\'' +
                ", sku='" + sku + '\'' +
                ", amount='" + amount + '\'' +
                ", createTime='" + createTime + '\'' +
                ", payTime='" + payTime + '\'' +
                ", cancelTime='" + cancelTime + '\'' +
                ", status='" + status + '\'' +
                ", currency='" + currency + '\'' +
                ", checked=" + checked +
                ", tokenUrl='" + tokenUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", cpOrderId='" + cpOrderId + '\'' +
                '}';
    }
}
