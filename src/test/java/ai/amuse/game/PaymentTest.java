/*
 * Tests the cashier and payment controller against the test backend. The paths covered are opening
 * the cashier dialog, picking a method and following it into web pay or the billing plugin
 * activity, creating orders per channel, failing on replies that do not parse, and reporting pay
 * results. payWith records each AmusePayCallback event in outcome as "created ", "completed
 * <msg>", "cancel" or "error <code>". It keeps the completed OrderInfo in order and the host
 * activity in game, so the intents it started can be read back. Tests that create orders log in as
 * a guest first.
 */
package ai.amuse.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.amuse.game.api.AmuseGamePay;
import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.api.bean.pay.TGSkuDetails;
import ai.amuse.game.api.callback.AmusePayCallback;
import ai.amuse.game.api.callback.TGOrderCallback;
import ai.amuse.game.api.callback.TGPayCallback;
import ai.amuse.game.network.ApiUrls;
import ai.amuse.game.sdk.pay.TGBillingPluginActivity;
import ai.amuse.game.sdk.pay.TGCashierDialog;
import ai.amuse.game.sdk.pay.TGPaymentController;
import ai.amuse.game.sdk.ui.TGWebPayActivity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.PaymentPluginApp;

/** The cashier and its payment paths against the backend stand-in. */
public class PaymentTest extends SdkTestBase {
    private final StringBuilder outcome = new StringBuilder();
    private OrderInfo order;
    private Activity game;

    /**
     * Builds the product every test buys: gem_1 in USD, at the price the caller passes.
     */
    private TGSkuDetails sku(String price) {
        TGSkuDetails details = new TGSkuDetails();
        details.setSku("gem_1");
        details.setTitle("100 gems");
        details.setDescription("100 gems");
        details.setPrice(price);
        details.setCurrency("USD");
        return details;
    }

    /** Opens the cashier for gem_1 and picks the method at the given row. */
    private void payWith(int row) {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        AmuseGamePay.startCashierPay(game, sku("4.99"), "cp-1", new AmusePayCallback() {
            @Override
            public void onOrderCreated(OrderInfo orderInfo, String msg) {
                outcome.append("created ");
            }

            @Override
            public void onCompleted(OrderInfo orderInfo, String msg) {
                order = orderInfo;
                outcome.append("completed ").append(msg);
            }

            @Override
            public void onCancel() {
                outcome.append("cancel");
            }

            @Override
            public void onError(int code, String msg) {
                outcome.append("error ").append(code);
            }
        });
        settle();
        // A negative row only opens the cashier; tests use this when the method list fails and no
        // dialog appears.
        if (row < 0) return;
        TGCashierDialog cashier = (TGCashierDialog) ShadowDialog.getLatestDialog();
        ListView methods = cashier.findViewById(R.id.lv_payment_method);
        // The backend's payment config yields four method rows.
        assertEquals(4, methods.getCount());
        // Rendering row 3 loads its icon; after settling, the wallet image from the backend sits
        // in the SDK's image cache.
        methods.getAdapter().getView(3, null, methods);
        settle();
        assertNotNull(AmuseGameSdk.getImgCache(backend.baseUrl + "/img/wallet.png"));
        // Selects the row, then submit starts the chosen method and settles.
        methods.performItemClick(methods.getAdapter().getView(row, null, methods), row, row);
        cashier.findViewById(R.id.bt_submit).performClick();
        settle();
    }

    private static TGOrderCallback orderCallback(StringBuilder result) {
        return new TGOrderCallback() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                // Success is written as "<orderId> <tokenUrl>", so callers split on the space to
                // get each part.
                result.append(orderInfo.getOrderId()).append(' ').append(orderInfo.getTokenUrl());
            }

            @Override
            public void onFailed(int code, String desc) {
                result.append("failed ").append(code).append(' ').append(desc);
            }
        };
    }

    private String createOrder(String channel, String price) {
        StringBuilder result = new StringBuilder();
        new TGPaymentController().createOrder(channel, sku(price), "cp-2", orderCallback(result));
        settle();
        return result.toString();
    }

    @Test
    public void cashierToWebPayCompletesWithTheOrderAsTheServerHoldsIt() throws Exception {
        loginAsGuest();
        payWith(2);
        // Only "created" so far: web pay completes only once its activity finishes.
        assertEquals("created ", outcome.toString());
        Intent started = shadowOf(game).getNextStartedActivity();
        // The started intent carries the order id, which looks up the order the server stored; row
        // 2 was sent as channel "10".
        JSONObject serverOrder = backend.orders.get(started.getStringExtra("orderId"));
        assertEquals("10", serverOrder.getString("channel"));
        TGWebPayActivity pay = Robolectric.buildActivity(TGWebPayActivity.class, started).setup().get();
        WebView page = pay.findViewById(R.id.webview);
        // The web page loads the backend's /pay/<orderId> address.
        assertEquals(backend.baseUrl + "/pay/" + serverOrder.getString("orderId"), shadowOf(page).getLastLoadedUrl());
        // Finishing the page completes with cp-1 as msg and the order as the server holds it,
        // status "-1".
        pay.finish();
        settle();
        assertEquals("created completed cp-1", outcome.toString());
        assertEquals(serverOrder.getString("orderId"), order.getOrderId());
        assertEquals("-1", order.getStatus());
    }

    @Test
    public void googlePayCancelledByThePluginCompletesWithStatus2() throws Exception {
        loginAsGuest();
        payWith(0);
        TGBillingPluginActivity billing = Robolectric.buildActivity(TGBillingPluginActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        settle();
        Intent plugin = shadowOf(billing).peekNextStartedActivity();
        assertEquals("payment://ai.amuse.payment.plugin/billing?sku=gem_1", plugin.getDataString());
        assertEquals(0, plugin.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The plugin app answers the billing activity; that reply leads to status "2", both in the
        // callback and in the server's order, and the billing activity finishes.
        assertTrue(PaymentPluginApp.answer(billing));
        settle();
        assertEquals("created completed cp-1", outcome.toString());
        assertEquals("2", order.getStatus());
        assertEquals("2", backend.orders.get(order.getOrderId()).getString("status"));
        assertTrue(billing.isFinishing());
    }

    @Test
    public void googlePayWithoutThePluginAppEndsInOnError() {
        loginAsGuest();
        payWith(0);
        // checkActivities(true) makes Robolectric throw when no app resolves an intent, so the
        // plugin cannot be opened and the flow ends in error -1 after created.
        shadowOf(app).checkActivities(true);
        TGBillingPluginActivity billing = Robolectric.buildActivity(TGBillingPluginActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("created error -1", outcome.toString());
        assertTrue(billing.isFinishing());
    }

    @Test
    public void aFailedMethodListEndsInOnError() {
        // Unreachable host: the method list request fails, onError gets -1 and no cashier dialog
        // is shown.
        ApiUrls.releaseHost = "http://127.0.0.1:1";
        payWith(-1);
        assertEquals("error -1", outcome.toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void createOrderPostsEachChannelToItsEndpoint() throws Exception {
        loginAsGuest();
        // Channel "1" records the amount; channels "4" and "12" also return the /pay/<orderId>
        // token url.
        String google = createOrder("1", "4.99");
        assertEquals("4.99", backend.orders.get(google.split(" ")[0]).getString("amount"));

        String payBy = createOrder("4", "4.99");
        JSONObject payByOrder = backend.orders.get(payBy.split(" ")[0]);
        assertEquals("4.99", payByOrder.getString("amount"));
        assertEquals(backend.baseUrl + "/pay/" + payByOrder.getString("orderId"), payBy.split(" ")[1]);

        String third = createOrder("12", "4.99");
        JSONObject thirdOrder = backend.orders.get(third.split(" ")[0]);
        // Channel 12 is sent as orderChannel, with no channel field.
        assertEquals("12", thirdOrder.getString("orderChannel"));
        assertFalse(thirdOrder.has("channel"));
        assertEquals(backend.baseUrl + "/pay/" + thirdOrder.getString("orderId"), third.split(" ")[1]);

        int orders = backend.orders.size();
        // Channel "2" has no endpoint: the callback fails with -1 and "unexpected request url",
        // and the server's order count is unchanged.
        assertEquals("failed -1 unexpected request url", createOrder("2", "4.99"));
        assertEquals(orders, backend.orders.size());
    }

    @Test
    public void repliesThatDoNotParseEndInAFailure() throws Exception {
        loginAsGuest();
        StringBuilder result = new StringBuilder();
        // Posting an order request to the password-key endpoint returns a reply that does not
        // parse as an order, which ends in failed -1.
        TGPaymentController.requestNewOrder(new OrderInfo(), ApiUrls.passwordKeyUrl(), new HashMap<>(), orderCallback(result));
        settle();
        assertTrue(result.toString(), result.toString().startsWith("failed -1 "));

        JSONObject payment = backend.platformConfig.getJSONObject("payment");
        Object methods = payment.get("method");
        // Swaps in a method entry whose mth is an object, so the cashier's method list fails to
        // parse; finally puts the original list back even if payWith throws.
        payment.put("method", new JSONArray().put(new JSONObject().put("mth", new JSONObject())));
        try {
            payWith(-1);
        } finally {
            payment.put("method", methods);
        }
        assertEquals("error -1", outcome.toString());
    }

    @Test
    public void reportingAConfirmedOrderAgainReadsItBack() {
        loginAsGuest();
        String orderId = createOrder("1", "1.00").split(" ")[0];
        StringBuilder reports = new StringBuilder();
        TGPayCallback callback = new TGPayCallback() {
            @Override
            public void onSuccess(OrderInfo orderInfo, String msg) {
                reports.append(orderInfo.getStatus()).append(' ').append(msg).append(';');
            }

            @Override
            public void onFailed(int code, String msg) {
                reports.append("failed ").append(code).append(';');
            }
        };
        // Reporting status 2 confirms the order. Reporting 1 afterwards still answers with the
        // stored status 2 and the cp-2 msg, and an unknown order id fails with 997.
        TGPaymentController.reportPayResult(orderId, "2", null, null, "cp-2", callback);
        settle();
        TGPaymentController.reportPayResult(orderId, "1", "ref", "token", "cp-2", callback);
        settle();
        assertEquals("2 cp-2;2 cp-2;", reports.toString());
        TGPaymentController.reportPayResult("missing", "1", null, null, "cp-2", callback);
        settle();
        assertEquals("2 cp-2;2 cp-2;failed 997;", reports.toString());
    }
}
