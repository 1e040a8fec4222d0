/*
 * Creates payment orders on the server, starts the matching payment flow and confirms the result
 * afterwards. createOrder turns a numeric channel code into a TGPaymentPlatform, builds a signed
 * form of SKU, amount and game role data, and posts it to a URL chosen per channel. Codes from
 * UGAME_DEAL upward go to a single third-party endpoint instead. The OrderInfo returned through
 * TGOrderCallback is then passed to startPayment, which opens Google billing or a web pay screen.
 * reportPayResult posts the final status and, through ConfirmOrderCallback, re-reads the order
 * with queryOrder before reporting to TGPayCallback. Every request runs asynchronously through
 * HttpClient.enqueue.
 */
package ai.amuse.game.sdk.pay;

import ai.amuse.game.api.AmuseGamePay;
import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.api.bean.pay.TGSkuDetails;
import ai.amuse.game.api.callback.AmuseSkuCallback;
import ai.amuse.game.api.callback.TGOrderCallback;
import ai.amuse.game.api.callback.TGPayCallback;
import ai.amuse.game.billing.BillingManager;
import ai.amuse.game.billing.GooglePayLauncher;
import ai.amuse.game.callback.ListCallback;
import ai.amuse.game.common.AmountFormatter;
import ai.amuse.game.util.AuthInfo;
import ai.amuse.game.net.GenericsDataCallback;
import ai.amuse.game.net.StringDataCallback;
import ai.amuse.game.network.ApiUrls;
import ai.amuse.game.network.HttpClient;
import ai.amuse.game.network.RequestUtils;
import ai.amuse.game.network.StringResponseParser;
import ai.amuse.game.sdk.bean.AmusePayInfo;
import ai.amuse.game.sdk.bean.TGAppConfig;
import ai.amuse.game.sdk.bean.TGPaybyOrderInfo;
import ai.amuse.game.sdk.bean.TGPaybyResponse;
import ai.amuse.game.sdk.ui.TGWebPayActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; every method builds its own params map and OrderInfo, so calls do not share
 * state through an instance.
 */
public class TGPaymentController {

    /**
     * create order
     */
    public void createOrder(String channel, TGSkuDetails skuDetails, String cpOrderId, TGOrderCallback callback) {
        // channel payment
        if (Integer.parseInt(channel) >= Integer.parseInt(TGPaymentPlatform.UGAME_DEAL.getPaymentType())) {
            // Codes compare as integers, so "11" or "12" take the third-party path while "10"
            // stays here and maps to SOO_PAY; a non-numeric channel makes Integer.parseInt throw
            // NumberFormatException.
            createOrderWithChannel(channel, skuDetails, cpOrderId, callback);
            return;
        }

        // Stays empty when the switch below has no case for the platform, which ends in
        // onFailed(-1) and no request is sent.
        String urlNewOrder = "";
        // Filled with request values now; the order id, reference and token URL are added only
        // when requestNewOrder gets a successful reply.
        final OrderInfo orderInfo = new OrderInfo();

        // 指定參數
        Map<String, String> params = new HashMap<>();
        params.put("channel", channel);
        params.put("env", String.valueOf(AmuseGamePay.PAY_ENV));
        params.put("sku", skuDetails.getSku());
        double amount = skuDetails.getPrice();
        if (channel.equals(TGPaymentPlatform.GOOGLE_PAY.getPaymentType())) {
            // Google Pay amounts are formatted with two decimals, so 4.99 is sent as "4.99" and 4
            // as "4.00", while other channels send String.valueOf and get "4.99" or "4.0".
            params.put("amount", AmountFormatter.format(String.valueOf(amount)));
        } else {
            params.put("amount", String.valueOf(amount));
        }
        params.put("currency", skuDetails.getCurrency());
        if (!TextUtils.isEmpty(skuDetails.getDescription()))
            params.put("desc", skuDetails.getDescription());
        params.put("cpOrderId", cpOrderId);
        // OrderInfo keeps the unformatted double as text, so for Google Pay its amount can differ
        // in form, but not in value, from the one sent in params.
        orderInfo.setEnv(AmuseGamePay.PAY_ENV + "");
        orderInfo.setSku(skuDetails.getSku());
        orderInfo.setAmount(amount + "");
        orderInfo.setCurrency(skuDetails.getCurrency());
        orderInfo.setDesc(skuDetails.getDescription());
        AuthInfo info = new AuthInfo();
        String serverId = info.getGameZoneId();
        String roleId = info.getGameRoleId();
        // Zone and role ids come from AuthInfo; empty values are left out of the request rather
        // than sent blank.
        if (!serverId.isEmpty()) {
            params.put("gameZoneId", serverId);
        }
        if (!roleId.isEmpty()) {
            params.put("gameRoleId", roleId);
        }
        // getPaymentPlatform falls back to GOOGLE_PAY for an unmatched code, so "0" posts to
        // newOrderUrl; matched codes with no case below, such as "2" (PAY_BY_H5), "5" or "7",
        // leave the URL empty.
        var paymentType = TGPaymentPlatform.getPaymentPlatform(channel);
        switch (paymentType) {
            case GOOGLE_PAY: {
                urlNewOrder = ApiUrls.newOrderUrl();
                break;
            }
            case HUAWEI_PAY: {
                urlNewOrder = ApiUrls.newOrderUrl();
                break;
            }
            case PAY_BY: {
                // Only PAY_BY requests carry the method key, fixed at "0".
                params.put("method", "0");
                urlNewOrder = ApiUrls.newPaybyOrderUrl();
                break;
            }
            case XSOLLA_PAY: {
                urlNewOrder = ApiUrls.newXsollaOrderUrl();
                break;
            }
            case RAZER_GOLD_PAY: {
                urlNewOrder = ApiUrls.newRazerGoldOrderUrl();
                break;
            }
            case PIX_PAY:
                urlNewOrder = ApiUrls.newPixOrderUrl();
                break;
            case SOO_PAY:
                urlNewOrder = ApiUrls.newSoopayOrderUrl();
                break;
        }

        if (TextUtils.isEmpty(urlNewOrder)) {
            callback.onFailed(-1, "unexpected request url");
        } else {
            // requestNewOrder signs params, so every key must already be in the map when this is
            // called.
            requestNewOrder(orderInfo, urlNewOrder, params, callback);
        }
    }

    /**
     * 建立金流訂單(第三方定制渠道金流)
     */
    public void createOrderWithChannel(String channel, TGSkuDetails skuDetails, String cpOrderId, TGOrderCallback callback) {
        // Sends the channel under orderChannel rather than channel and always sends the amount
        // untruncated, with no per-platform URL choice.
        String urlNewOrder = ApiUrls.newThirdPartyOrderUrl();
        final OrderInfo orderInfo = new OrderInfo();

        // 指定參數
        Map<String, String> params = new HashMap<>();
        params.put("orderChannel", channel);
        params.put("env", String.valueOf(AmuseGamePay.PAY_ENV));
        params.put("sku", skuDetails.getSku());
        double amount = skuDetails.getPrice();
        params.put("amount", String.valueOf(amount));
        params.put("currency", skuDetails.getCurrency());
        if (!TextUtils.isEmpty(skuDetails.getDescription()))
            params.put("desc", skuDetails.getDescription());
        params.put("cpOrderId", cpOrderId);
        orderInfo.setEnv(AmuseGamePay.PAY_ENV + "");
        orderInfo.setSku(skuDetails.getSku());
        orderInfo.setAmount(amount + "");
        orderInfo.setCurrency(skuDetails.getCurrency());
        orderInfo.setDesc(skuDetails.getDescription());
        AuthInfo info = new AuthInfo();
        String serverId = info.getGameZoneId();
        String roleId = info.getGameRoleId();
        if (!serverId.isEmpty()) {
            params.put("gameZoneId", serverId);
        }
        if (!roleId.isEmpty()) {
            params.put("gameRoleId", roleId);
        }

        HttpClient
                .getInstance()
                .newFormBuilder()
                .setUrl(urlNewOrder)
                .setParams(RequestUtils.signParams(params, true))
                .build()
                .enqueue(new GenericsDataCallback<AmusePayInfo>() {
                    @Override
                    public void onSuccess(AmusePayInfo payInfo) {
                        orderInfo.setOrderId(payInfo.getOrderId());
                        orderInfo.setOrderRef(payInfo.getOrderRef());
                        // payUrl is stored as the token URL, which startPayment later passes to
                        // the web pay screen as the "url" extra.
                        orderInfo.setTokenUrl(payInfo.getPayUrl());
                        if (callback != null)
                            callback.onSuccess(orderInfo);
                    }

                    @Override
                    public void onFailed(int code, String desc) {
                        callback.onFailed(code, desc);
                    }
                });
    }

    /**
     * 開始支付
     */
    public void startPayment(Activity activity, String paymentType, final OrderInfo orderInfo, String cpOrderId, TGPayCallback tgPayCallback) {
        // paymentType is compared as text against the enum codes, so it must match exactly, e.g.
        // "1" and not "01".
        if (paymentType.equals(TGPaymentPlatform.GOOGLE_PAY.getPaymentType())) {
            launchGooglePay(activity, orderInfo, cpOrderId, tgPayCallback);
        } else if (paymentType.equals(TGPaymentPlatform.HUAWEI_PAY.getPaymentType())) {
            // nothing is started for Huawei payment here
        } else {
            // The callback is kept in a static field because only the strings below travel in the
            // Intent; each later call here replaces it.
            AmuseGamePay.tgPayCallback = tgPayCallback;
            Bundle extras = new Bundle();
            // These values come from an OrderInfo filled by a successful createOrder; before that,
            // url, orderRef and orderId are unset.
            extras.putString("url", orderInfo.getTokenUrl());
            extras.putString("orderRef", orderInfo.getOrderRef());
            extras.putString("orderId", orderInfo.getOrderId());
            extras.putString("skuId", orderInfo.getSku());
            extras.putString("currency", orderInfo.getCurrency());
            extras.putString("cpOrderId", cpOrderId);

            Intent intent = new Intent(activity, TGWebPayActivity.class);
            intent.putExtras(extras);
            activity.startActivity(intent);
        }
    }

    /**
     * 發起Google支付
     */
    public static void launchGooglePay(final Activity activity, final OrderInfo orderInfo, final String cpOrderId, TGPayCallback callback) {
        // Delegates to the shared GooglePayLauncher instance with the same arguments.
        GooglePayLauncher.getInstance().launch(activity, orderInfo, cpOrderId, callback);
    }

    /**
     * 請求支付(呼叫server新建訂單)
     */
    public static void requestNewOrder(final OrderInfo orderInfo, final String urlNewOrder, Map<String, String> params, TGOrderCallback callback) {
        HttpClient
                .getInstance()
                .newFormBuilder()
                .setUrl(urlNewOrder)
                .setParams(RequestUtils.signParams(params, true))
                .build()
                .enqueue(new StringDataCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // URLs ending in order.new answer with the bare order id as the body;
                        // every other order URL answers with a JSON object that
                        // TGPaybyResponse.parsData reads for id, reference and token URL.
                        if (urlNewOrder.endsWith("order.new")) {
                            orderInfo.setOrderId(response);
                        } else {
                            try {
                                TGPaybyOrderInfo paybyOrderInfo = TGPaybyResponse.parsData(new JSONObject(response));
                                orderInfo.setOrderId(paybyOrderInfo.getOrderId());
                                orderInfo.setOrderRef(paybyOrderInfo.getOrderRef());
                                orderInfo.setTokenUrl(paybyOrderInfo.getTokenUrl());
                            } catch (JSONException e) {
                                callback.onFailed(-1, "" + e.getMessage());
                                return;
                            }
                        }
                        if (callback != null)
                            callback.onSuccess(orderInfo);
                    }

                    @Override
                    public void onFailed(int code, String desc) {
                        callback.onFailed(code, desc);
                    }
                });
    }

    /**
     * 查詢支援的支付渠道
     */
    public void loadPaymentMethods(String sku, final ListCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sku", sku);
        params.put("pmtMthTyp", "dyn");

        HttpClient
                .getInstance()
                .newFormBuilder()
                .setUrl(ApiUrls.querySkuUrl())
                .setParams(RequestUtils.signParams(params, true))
                .build()
                .enqueue(new StringDataCallback<String>(new StringResponseParser()) {
                    @Override
                    public void onFailed(int code, String desc) {
                        if (callback != null)
                            callback.onFailed(code, desc);
                    }

                    @Override
                    public void onSuccess(String body) {
                        if (callback != null) {
                            try {
                                // Each array element is mapped to a PaymentMethod by Gson; a null
                                // body gives an empty list, and a parse error prints the stack
                                // trace and ends in onFailed with -1.
                                List<TGAppConfig.PaymentConfig.PaymentMethod> paymentMethodList = new ArrayList();
                                if (body != null) {
                                    JSONArray jsonArray = new JSONArray(body);
                                    for (int index = 0; index < jsonArray.length(); index++) {
                                        JSONObject paymentObject = jsonArray.optJSONObject(index);
                                        TGAppConfig.PaymentConfig.PaymentMethod paymentMethod = new Gson().fromJson(String.valueOf(paymentObject), TGAppConfig.PaymentConfig.PaymentMethod.class);
                                        paymentMethodList.add(paymentMethod);
                                    }
                                }
                                callback.onSuccess(paymentMethodList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onFailed(-1, "" + e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 查询订单详情
     */
    public static void queryOrder(String orderId, final TGOrderCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The OrderInfo from the server is passed on unchanged; ConfirmOrderCallback relies on
        // this call to read the order after confirmation.
        params.put("orderId", orderId);

        HttpClient
                .getInstance()
                .newFormBuilder()
                .setUrl(ApiUrls.orderQueryUrl())
                .setParams(RequestUtils.signParams(params, true))
                .build()
                .enqueue(new GenericsDataCallback<OrderInfo>() {
                    @Override
                    public void onSuccess(OrderInfo orderInfo) {
                        callback.onSuccess(orderInfo);
                    }

                    @Override
                    public void onFailed(int code, String desc) {
                        callback.onFailed(code, desc);
                    }
                });
    }

    /**
     * 回填訂單狀態
     */
    public static void reportPayResult(String orderId, String status, String orderRef, String orderToken, String cpOrderId, TGPayCallback callback) {
        // orderRef and orderToken are sent only when non-empty; cpOrderId is never sent but
        // travels inside ConfirmOrderCallback to the final TGPayCallback result.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("status", status);
        if (!TextUtils.isEmpty(orderRef))
            params.put("orderRef", orderRef);
        if (!TextUtils.isEmpty(orderToken))
            params.put("orderToken", orderToken);
        HttpClient
                .getInstance()
                .newFormBuilder()
                .setUrl(ApiUrls.orderConfirmUrl())
                .setParams(RequestUtils.signParams(params, true))
                .build()
                .enqueue(new ConfirmOrderCallback(new StringResponseParser(), orderId, callback, cpOrderId));
    }

    /**
     * 查询價格
     */
    public static void querySkuDetails(List<String> skuProductList, AmuseSkuCallback callback) {
        // Only the constructor is called and the instance is not kept; the SKU list and callback
        // go straight to BillingManager.
        new BillingManager(skuProductList, callback);
    }

}
