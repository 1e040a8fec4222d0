/*
 * Starts a Google payment: the callback goes to SdkHolder and TGBillingPluginActivity gets the
 * order's product as "skuDetails" and the game's "cpOrderId".
 */
package ai.amuse.game.billing;

import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.api.bean.pay.TGSkuDetails;
import ai.amuse.game.api.callback.TGPayCallback;
import ai.amuse.game.sdk.pay.TGBillingPluginActivity;

import android.app.Activity;
import android.content.Intent;

/**
 * One shared instance, created when the class loads.
 */
public class GooglePayLauncher {
    private static final GooglePayLauncher instance = new GooglePayLauncher();

    public static GooglePayLauncher getInstance() {
        return instance;
    }

    public void launch(Activity activity, OrderInfo orderInfo, String cpOrderId, TGPayCallback callback) {
        // Set before the activity starts so that it can find the callback. The holder keeps only
        // one, so a second launch replaces the first launch's callback.
        SdkHolder.getInstance().setPayCallback(callback);
        // Built from the order, not from the game's product; the title stays null.
        TGSkuDetails skuDetails = new TGSkuDetails();
        skuDetails.setSku(orderInfo.getSku());
        skuDetails.setDescription(orderInfo.getDesc());
        // Parses the amount text as a double, e.g. 4.99. Non-numeric text throws
        // NumberFormatException before the activity starts, after the callback has already been
        // set.
        skuDetails.setPrice(orderInfo.getAmount());
        skuDetails.setCurrency(orderInfo.getCurrency());
        Intent intent = new Intent(activity, TGBillingPluginActivity.class);
        intent.putExtra("skuDetails", skuDetails);
        intent.putExtra("cpOrderId", cpOrderId);
        activity.startActivity(intent);
    }
}
