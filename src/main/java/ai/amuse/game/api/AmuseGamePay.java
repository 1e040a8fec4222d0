/*
 * The payment API. startCashierPay loads the sku's payment methods, shows the cashier, creates the
 * order for the picked method (onOrderCreated) and starts its payment; the end is onCompleted with
 * the order as the server holds it, onCancel when the cashier is closed, or onError.
 */
package ai.amuse.game.api;

import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.api.bean.pay.TGSkuDetails;
import ai.amuse.game.api.callback.AmusePayCallback;
import ai.amuse.game.api.callback.TGCashierCallback;
import ai.amuse.game.api.callback.TGOrderCallback;
import ai.amuse.game.api.callback.TGPayCallback;
import ai.amuse.game.callback.ListCallback;
import ai.amuse.game.sdk.bean.TGAppConfig;
import ai.amuse.game.sdk.pay.AmusePayEnv;
import ai.amuse.game.sdk.pay.TGCashierDialog;
import ai.amuse.game.sdk.pay.TGPaymentController;
import ai.amuse.game.sdk.pay.TGPaymentPlatform;

import android.app.Activity;

import java.util.List;

/**
 * Used only through its static members.
 */
public abstract class AmuseGamePay {
    /** The env code later orders carry: PRODUCTION's 1 until setPayEnv changes it. */
    public static int PAY_ENV = AmusePayEnv.PRODUCTION.getEnvCode();
    /** Set by TGPaymentController.startPayment for the web pay page. */
    public static TGPayCallback tgPayCallback;

    public static void setPayEnv(AmusePayEnv payEnv) {
        PAY_ENV = payEnv.getEnvCode();
    }

    /**
     * Nothing is returned; the outcome arrives only through callback, and a failing step ends the
     * flow with onError carrying that step's code.
     */
    public static void startCashierPay(final Activity activity, final TGSkuDetails skuDetails, final String cpOrderId, final AmusePayCallback callback) {
        // One controller serves the whole flow: it loads the methods, creates the order and starts
        // the payment.
        final TGPaymentController controller = new TGPaymentController();
        controller.loadPaymentMethods(skuDetails.getSku(), new ListCallback() {
            @Override
            public void onSuccess(List methods) {
                // The cashier is built from the loaded methods only after loading succeeds; on
                // failure no dialog appears.
                TGCashierDialog dialog = new TGCashierDialog(activity, methods);
                dialog.setCallback(new TGCashierCallback() {
                    @Override
                    public void onSelectPayment(TGAppConfig.PaymentConfig.PaymentMethod payment) {
                        // The same channel code goes to both createOrder and startPayment, so the
                        // order and its payment use one channel.
                        final String channel = channelOf(payment.getMth());
                        controller.createOrder(channel, skuDetails, cpOrderId, new TGOrderCallback() {
                            @Override
                            public void onSuccess(OrderInfo orderInfo) {
                                // Reported before the payment starts, so the game learns of the
                                // order even if the payment then fails.
                                callback.onOrderCreated(orderInfo, "order created");
                                controller.startPayment(activity, channel, orderInfo, cpOrderId, new TGPayCallback() {
                                    @Override
                                    public void onSuccess(OrderInfo order, String msg) {
                                        callback.onCompleted(order, msg);
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        callback.onError(code, msg);
                                    }
                                });
                            }

                            @Override
                            public void onFailed(int code, String desc) {
                                callback.onError(code, desc);
                            }
                        });
                    }

                    @Override
                    public void onCancelPayment() {
                        // Closing the cashier without choosing a method creates no order.
                        callback.onCancel();
                    }
                });
                dialog.show();
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    /** The channel code of a payment method's mth; a numeric mth is the code itself. */
    public static String channelOf(String mth) {
        // Matching is case-sensitive, and a null mth throws NullPointerException. Momo and
        // ATM/Ibanking share one channel. E.g. pix gives PIX_PAY's code, while Google or 12 comes
        // back unchanged.
        switch (mth) {
            case "google":
                return TGPaymentPlatform.GOOGLE_PAY.getPaymentType();
            case "payBy":
                return TGPaymentPlatform.PAY_BY.getPaymentType();
            case "xsolla":
                return TGPaymentPlatform.XSOLLA_PAY.getPaymentType();
            case "razergold":
                return TGPaymentPlatform.RAZER_GOLD_PAY.getPaymentType();
            case "pix":
                return TGPaymentPlatform.PIX_PAY.getPaymentType();
            case "Momo":
            case "ATM/Ibanking":
                return TGPaymentPlatform.SOO_PAY.getPaymentType();
            case "uGameDeal":
                return TGPaymentPlatform.UGAME_DEAL.getPaymentType();
            default:
                return mth;
        }
    }
}
