/*
 * Runs one in-app purchase as an activity: onCreate reads the sku details and cpOrderId extras
 * into orderInfo, payWithGooglePlay creates a server order, and on success the billing plugin is
 * opened with startActivityForResult. onActivityResult turns the plugin's result into status "1"
 * or "2" and reportPayment sends it to the server, forwarding the outcome to the pay callback held
 * by SdkHolder. orderInfo is the state carried between these steps, and its orderId must be set
 * before the billing result arrives.
 */
package ai.amuse.game.sdk.pay;

import ai.amuse.game.api.AmuseGamePay;
import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.api.bean.pay.TGSkuDetails;
import ai.amuse.game.api.callback.TGOrderCallback;
import ai.amuse.game.api.callback.TGPayCallback;
import ai.amuse.game.sdk.bean.TGAppConfig;
import ai.amuse.game.billing.SdkHolder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TGBillingPluginActivity extends Activity {
    /**
     * Its orderId is filled only after createOrder succeeds, and is read again when the billing
     * result is reported.
     */
    public OrderInfo orderInfo = new OrderInfo();
    /**
     * 跳转到支付插件的账单交易页面，交易结果通过 {@link #onActivityResult(int, int, Intent)} 返回
     *
     * @param activity    发起跳转的页面
     * @param productSku 交易的项目sku
     */
    public static void launchBilling(TGBillingPluginActivity activity, String productSku) {
        activity.startBillingIntent(productSku);
    }

    public static OrderInfo getOrderInfo(TGBillingPluginActivity activity) {
        return activity.orderInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing skuDetails ends the flow at once with code 2003 through the holder's pay
        // callback; a missing cpOrderId is not checked and is passed on as null.
        TGSkuDetails details = (TGSkuDetails) getIntent().getSerializableExtra("skuDetails");
        String cpOrderId = getIntent().getStringExtra("cpOrderId");
        if (details == null) {
            SdkHolder.getInstance().getPayCallback().onFailed(2003, "Parameter error");
            finish();
            return;
        }
        orderInfo.setDesc(details.getDescription());
        // PAY_ENV and the price are turned into strings by concatenation with an empty string.
        orderInfo.setEnv(AmuseGamePay.PAY_ENV + "");
        orderInfo.setSku(details.getSku());
        orderInfo.setAmount(details.getPrice() + "");
        orderInfo.setCurrency(details.getCurrency());
        orderInfo.setCpOrderId(cpOrderId);
        payWithGooglePlay(this, details, cpOrderId, SdkHolder.getInstance().getPayCallback());
    }

    public final void startBillingIntent(String productSku) {
        TGAppConfig appConfig = AmuseGameSdk.getAppConfig();
        // With no payment config, nothing is launched and no callback is called, so the activity
        // stays open.
        if (appConfig.getPayment() != null) {
            try {
                Intent intent = new Intent();
                Uri uri = new Uri.Builder()
                        .scheme("payment")
                        .authority(appConfig.getPayment().getPluginPackageName())
                        .appendPath("billing")
                        .appendQueryParameter("sku", productSku)
                        .build();
                intent.setData(uri);
                // Request code 6668 is the value onActivityResult matches to recognise this
                // result.
                startActivityForResult(intent, 6668);
            } catch (Exception e) {
                e.printStackTrace();
                SdkHolder.getInstance().getPayCallback().onFailed(-1, "" + e.getMessage());
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6668) {
            // Only RESULT_OK reads purchaseToken and orderRef from the returned intent; any other
            // result, including a cancel, is reported as status "2" with no reference or token.
            if (resultCode == Activity.RESULT_OK) {
                String purchaseToken = data.getStringExtra("purchaseToken");
                String orderRef = data.getStringExtra("orderRef");
                reportPayment(orderInfo.getOrderId(), "1", orderRef, purchaseToken, orderInfo.getCpOrderId(), SdkHolder.getInstance().getPayCallback());
            } else {
                reportPayment(orderInfo.getOrderId(), "2", null, null, orderInfo.getCpOrderId(), SdkHolder.getInstance().getPayCallback());
            }
        }
    }

    /**
     * 调GooglePay支付,先创建订单
     */
    public void payWithGooglePlay(Activity activity, TGSkuDetails skuDetails, String cpOrderId, TGPayCallback callback) {
        TGPaymentController controller = new TGPaymentController();
        // A failed order creation goes to the caller's callback and closes the activity; on
        // success the server order id is stored before billing starts, because the later report
        // sends it.
        controller.createOrder(TGPaymentPlatform.GOOGLE_PAY.getPaymentType(), skuDetails, cpOrderId, new TGOrderCallback() {
            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
                finish();
            }

            @Override
            public void onSuccess(OrderInfo order) {
                getOrderInfo(TGBillingPluginActivity.this).setOrderId(order.getOrderId());
                launchBilling(TGBillingPluginActivity.this, skuDetails.getSku());
            }
        });
    }

    /**
     * 上报支付结果
     */
    public void reportPayment(String orderId, String payState, String orderRef, String orderToken, String cpOrderId, TGPayCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("status", payState);
        if (!TextUtils.isEmpty(orderRef)) {
            map.put("orderRef", orderRef);
        }
        if (!TextUtils.isEmpty(orderToken)) {
            map.put("orderToken", orderToken);
        }
        // orderInfo gets status and orderRef only when a callback exists; a null orderRef is
        // stored as the string "null" through concatenation.
        if (callback != null) {
            orderInfo.setStatus(payState);
            orderInfo.setOrderRef(orderRef + "");
        }
        // The activity finishes only when the report succeeds; on a failed report the caller is
        // told, but finish is not called here.
        TGPaymentController.reportPayResult(orderId, payState, orderRef, orderToken, cpOrderId, new TGPayCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(OrderInfo order, String status) {
                if (callback != null) {
                    callback.onSuccess(order, status);
                }
                finish();
            }
        });
    }
}
