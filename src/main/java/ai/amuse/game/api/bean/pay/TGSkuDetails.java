/*
 * A product as the game sells it. It travels as an Intent extra, so it is Serializable. The price
 * is read as a double (TGPaymentController) and set from AmountFormatter's text (BillingManager).
 */
package ai.amuse.game.api.bean.pay;

import java.io.Serializable;

public class TGSkuDetails implements Serializable {
    private String sku;
    private String title;
    private String description;
    private double price;
    private String currency;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = Double.parseDouble(price);
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
