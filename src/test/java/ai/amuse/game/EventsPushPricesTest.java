/*
 * Tests call the SDK's public entry points against the backend and store doubles that SdkTestBase
 * provides, and call settle() before checking asynchronous results. Each test collects what its
 * callbacks report in outcome, then checks that text together with what the backend recorded:
 * users by user id, orders by order id, and the last tracked event. Covered are event upload, push
 * token binding after a guest login and through PushManager.storeToken, two-decimal prices of
 * store products, and the game zone, role and sandbox env that a later order carries.
 */
package ai.amuse.game;

import static org.junit.Assert.assertEquals;

import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.api.bean.pay.TGSkuDetails;
import ai.amuse.game.api.callback.AmuseBaseCallback;
import ai.amuse.game.api.callback.AmuseSkuCallback;
import ai.amuse.game.api.callback.TGOrderCallback;
import ai.amuse.game.api.callback.TrackEventCallback;
import ai.amuse.game.push.PushManager;
import ai.amuse.game.sdk.analytics.TGAnalyticsRequest;
import ai.amuse.game.sdk.pay.AmusePayEnv;
import ai.amuse.game.api.AmuseGamePay;
import ai.amuse.game.sdk.pay.TGPaymentController;
import ai.amuse.game.sdk.user.UserRepository;
import ai.amuse.game.util.AuthInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** Events, the push token, product prices and the game role. */
public class EventsPushPricesTest extends SdkTestBase {
    /**
     * Every callback appends here, so one assertEquals checks both which callbacks ran and in what
     * order.
     */
    private final StringBuilder outcome = new StringBuilder();

    private JSONObject serverUser() {
        // Finds the server record of whichever user id AuthInfo holds now.
        return backend.users.get(new AuthInfo().getUserId());
    }

    @Test
    public void trackEventUploadsTheEventOfTheUser() throws Exception {
        String userId = loginAsGuest();
        TGAnalyticsRequest.trackEvent("lvl", Collections.singletonMap("level", "3"), new TrackEventCallback() {
            @Override
            public void onTrackSuccess() {
                outcome.append("tracked");
            }

            @Override
            public void onTrackFailed(String msg) {
                outcome.append("failed ").append(msg);
            }
        });
        settle();
        assertEquals("tracked", outcome.toString());
        // The uploaded event carries the user id of the guest that loginAsGuest logged in.
        assertEquals(userId, lastEvent().getString("userId"));
        // The properties map reaches the server as a JSON object, here {"level":"3"}.
        assertEquals("{\"level\":\"3\"}", lastEvent().getJSONObject("properties").toString());
    }

    @Test
    public void aGuestLoginAfterInitBindsTheFirebaseTokenOfTheUser() throws Exception {
        loginAsGuest();
        settle();
        // The token that FirebaseMessaging gives must be on the server after login alone, with no
        // storeToken call.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), serverUser().getString("pushToken"));
    }

    @Test
    public void storeTokenCachesWithoutAUserAndBindsOnlyANewToken() throws Exception {
        PushManager.storeToken("token-1");
        settle();
        // With nobody logged in, the token is only cached in AuthInfo, which is what this checks.
        assertEquals("token-1", new AuthInfo().getPushToken());

        loginAsGuest();
        settle();
        PushManager.storeToken("token-2");
        settle();
        assertEquals("token-2", serverUser().getString("pushToken"));

        // The server value is overwritten, then the same token is stored again; the server keeping
        // "unchanged" shows a repeated token is not re-sent.
        serverUser().put("pushToken", "unchanged");
        PushManager.storeToken("token-2");
        settle();
        assertEquals("unchanged", serverUser().getString("pushToken"));
    }

    @Test
    public void querySkuDetailsGivesTheStoresProductsWithTwoDecimalPrices() throws Exception {
        // price_amount_micros is millionths of the currency unit: 1234567 is 1.234567, expected as
        // 1.23, and 4990000 as 4.99.
        BillingClient.publishProduct(new SkuDetails("{\"productId\":\"gem_1\",\"type\":\"inapp\",\"title\":\"Gems\",\"price_amount_micros\":1234567,\"price_currency_code\":\"USD\"}"));
        BillingClient.publishProduct(new SkuDetails("{\"productId\":\"gem_2\",\"type\":\"inapp\",\"title\":\"Gems\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}"));
        // gem_unknown has no published product; the expected text shows it is left out and the
        // query still succeeds.
        TGPaymentController.querySkuDetails(Arrays.asList("gem_1", "gem_2", "gem_unknown"), new AmuseSkuCallback() {
            @Override
            public void onSuccess(List<TGSkuDetails> skuDetails) {
                for (TGSkuDetails details : skuDetails) {
                    outcome.append(details.getSku()).append('=').append(details.getPrice()).append(details.getCurrency()).append(' ');
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                outcome.append("failed ").append(code);
            }
        });
        settle();
        // Each entry ends in a space, which is why the expected text has a trailing one.
        assertEquals("gem_1=1.23USD gem_2=4.99USD ", outcome.toString());
    }

    @Test
    public void reportedGameRoleAndSandboxTravelWithLaterOrders() throws Exception {
        loginAsGuest();
        new UserRepository().reportGameRole("s1", "r9", new AmuseBaseCallback() {
            @Override
            public void onSuccess() {
                outcome.append("reported");
            }

            @Override
            public void onFailed(int code, String msg) {
                outcome.append("failed ").append(code);
            }
        });
        settle();
        assertEquals("reported", outcome.toString());
        // The env is set before createOrder, and the server records SANDBOX as env "0".
        AmuseGamePay.setPayEnv(AmusePayEnv.SANDBOX);
        TGSkuDetails sku = new TGSkuDetails();
        sku.setSku("gem_1");
        sku.setPrice("1.00");
        sku.setCurrency("USD");
        new TGPaymentController().createOrder("4", sku, "cp-3", new TGOrderCallback() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                outcome.append(' ').append(orderInfo.getOrderId());
            }

            @Override
            public void onFailed(int code, String desc) {
                outcome.append(" failed ").append(code);
            }
        });
        settle();
        // outcome reads "reported <orderId>", so the order id is the second word after splitting
        // on spaces.
        JSONObject order = backend.orders.get(outcome.toString().split(" ")[1]);
        // Zone and role reach the order from the earlier reportGameRole, not from any createOrder
        // argument.
        assertEquals("s1", order.getString("gameZoneId"));
        assertEquals("r9", order.getString("gameRoleId"));
        assertEquals("0", order.getString("env"));
    }
}
