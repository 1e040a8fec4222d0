/*
 * Drives AmuseGameSdkController as the Unity game would. Each test builds UnityPlayerActivity,
 * whose sender records every message back to Unity as "key success json" in received. Tests send
 * JSON messages through sendMessage and check those records against the backend's users, tokens,
 * orders and events. Login and pay are played out by hand: the test opens the activities that were
 * started, clicks views and feeds activity results.
 */
package ai.amuse.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.amuse.game.api.AmuseGamePay;
import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.sdk.pay.TGBillingPluginActivity;
import ai.amuse.game.sdk.pay.TGCashierDialog;
import ai.amuse.game.sdk.user.GameLoginActivity;
import ai.amuse.game.sdk.ui.QuickRegisterDialog;
import ai.amuse.game.util.AuthInfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sdk.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The Unity messages, through the controller as the Unity player stand-in joins it. */
public class UnityBridgeTest extends SdkTestBase {
    private UnityPlayerActivity unity;

    @Before
    public void startUnity() {
        unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Waits for the first message the controller sends by itself. The first test shows that
        // this message is initResult, so replies to later messages start at index 1.
        settleUntil(() -> !unity.received.isEmpty());
    }

    private String send(String message) throws JSONException {
        int before = unity.received.size();
        unity.sendMessage(new JSONObject(message));
        settle();
        // Gives the newest record added while settling, or null if none arrived. When several
        // arrive, only the last is returned.
        return unity.received.size() > before ? unity.received.get(unity.received.size() - 1) : null;
    }

    @Test
    public void startAndInitMessageSendInitResult() throws Exception {
        // The channel, package name and version come from the app's package info through
        // AndroidUtils.
        String expected = "initResult true {\"channel\":\"0\",\"packageName\":\"ai.amuse.game\",\"packageVersion\":\"1.0.0\"}";
        assertEquals(expected, unity.received.get(0));
        // A second init message gives the same reply as the one sent on start.
        assertEquals(expected, send("{\"func\":\"init\"}"));
    }

    @Test
    public void loginSendsUserAfterGuestLoginOnTheLoginScreen() throws Exception {
        // Login replies nothing at once; it starts the login activity, which openLoginScreen picks
        // up.
        assertNull(send("{\"func\":\"login\"}"));
        GameLoginActivity login = openLoginScreen(unity);
        click(login, R.id.tv_guest_login);
        // Guest login opens QuickRegisterDialog, and its OK button completes the login.
        QuickRegisterDialog dialog = (QuickRegisterDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        // Index 1 follows the init result at index 0.
        settleUntil(() -> unity.received.size() > 1);
        JSONObject user = new JSONObject(unity.received.get(1).substring("loginResult true ".length()));
        assertTrue(unity.received.get(1).startsWith("loginResult true "));
        assertEquals("0", user.getString("thirdType"));
        // The backend maps access tokens to user ids, so the token must be one it issued.
        assertTrue(backend.tokens.containsKey(user.getString("accessToken")));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginSendsFalseWhenGoogleSignInIsCancelled() throws Exception {
        send("{\"func\":\"login\"}");
        GameLoginActivity login = openLoginScreen(unity);
        click(login, R.id.tv_google_login);
        // The test plays Google's sign-in screen. Returning RESULT_CANCELED with null data makes
        // GoogleSignIn give ApiException 12501.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("loginResult false", unity.received.get(unity.received.size() - 1));
    }

    @Test
    public void logoutAndAccountDeletionSendLogoutResult() throws Exception {
        // With no user logged in, logout reports false.
        assertEquals("logoutResult false", send("{\"func\":\"logout\"}"));
        String userId = loginAsGuest();
        assertEquals("logoutResult true", send("{\"func\":\"logout\"}"));
        // No token on the backend maps to the logged-out user any more.
        assertFalse(backend.tokens.containsValue(userId));

        // The second guest login is made on the same device, and deletion is then checked against
        // the first user id.
        loginAsGuest();
        assertEquals("logoutResult true", send("{\"func\":\"accountDeletion\"}"));
        assertFalse(backend.users.containsKey(userId));
    }

    @Test
    public void paySendsFalseWithStatusMinusOneWhenTheCashierIsClosed() throws Exception {
        loginAsGuest();
        // Pay shows the cashier dialog and replies nothing until it closes.
        send("{\"func\":\"pay\",\"productId\":\"gem_1\",\"productDesc\":\"100 gems\",\"orderId\":\"cp-1\"}");
        TGCashierDialog cashier = (TGCashierDialog) ShadowDialog.getLatestDialog();
        cashier.cancel();
        settle();
        assertEquals("payResult false {\"status\":\"-1\"}", unity.received.get(unity.received.size() - 1));
    }

    @Test
    public void paySendsTrueOnlyForAPaidGoogleOrder() throws Exception {
        loginAsGuest();
        send("{\"func\":\"pay\",\"productId\":\"gem_1\",\"productDesc\":\"100 gems\",\"orderId\":\"cp-1\"}");
        TGCashierDialog cashier = (TGCashierDialog) ShadowDialog.getLatestDialog();
        ListView methods = cashier.findViewById(R.id.lv_payment_method);
        // Selects the first listed payment method, which this test treats as Google's.
        methods.performItemClick(methods.getAdapter().getView(0, null, methods), 0, 0);
        cashier.findViewById(R.id.bt_submit).performClick();
        settle();
        // Submitting starts TGBillingPluginActivity from the Unity activity, and the test builds
        // it from that Intent.
        Intent started = shadowOf(unity).getNextStartedActivity();
        TGBillingPluginActivity billing = Robolectric.buildActivity(TGBillingPluginActivity.class, started).setup().get();
        settle();
        Intent plugin = shadowOf(billing).getNextStartedActivityForResult().intent;
        // Answers the billing activity's request with RESULT_OK and the purchaseToken and orderRef
        // extras.
        shadowOf(billing).receiveResult(plugin, Activity.RESULT_OK, new Intent().putExtra("purchaseToken", "token-1").putExtra("orderRef", "ref-1"));
        settle();
        String result = unity.received.get(unity.received.size() - 1);
        assertTrue(result, result.startsWith("payResult true "));
        JSONObject paid = new JSONObject(result.substring("payResult true ".length()));
        assertEquals("1", paid.getString("status"));
        // The order number reported to Unity must be the order id that AuthInfo stored.
        assertEquals(paid.getString("channelOrderNo"), new AuthInfo().getOrderId());
    }

    @Test
    public void reportUploadsTheEventAndSendsNothing() throws Exception {
        // Report uploads an event and replies nothing. The number 3 is read back as "3" because
        // org.json's getString converts numbers to strings.
        assertNull(send("{\"func\":\"report\",\"actionName\":\"lvl\",\"params\":{\"level\":3}}"));
        assertEquals("lvl", lastEvent().getString("name"));
        assertEquals("3", lastEvent().getJSONObject("properties").getString("level"));
    }

    @Test
    public void setSandboxPaymentAndSetIsNormalServerChangeTheSdk() throws Exception {
        send("{\"func\":\"setSandboxPayment\"}");
        // setUp chose PRODUCTION, so 0 here shows the message changed the pay environment.
        assertEquals(0, AmuseGamePay.PAY_ENV);

        send("{\"func\":\"setIsNormalServer\",\"value\":false}");
        assertFalse(AmuseGameSdk.isNormalServer());
        send("{\"func\":\"login\"}");
        // With the normal server off, the login screen shows its enter-game control.
        assertEquals(View.VISIBLE, openLoginScreen(unity).findViewById(R.id.tv_enter_game).getVisibility());
    }

    @Test
    public void refusedAndNoOpMessagesSendNothing() throws Exception {
        String userId = loginAsGuest();
        int events = backend.events.size();
        int orders = backend.orders.size();
        // A message without func throws JSONException out of performUnityMessage, through send.
        assertThrows(JSONException.class, () -> send("{\"actionName\":\"lvl\"}"));
        // Covers an unknown func, calls that have no effect, report without actionName and pay
        // without productDesc. Each must reply nothing, upload nothing, create no order, keep the
        // user and start no activity.
        for (String message : new String[]{"{\"func\":\"nope\"}", "{\"func\":\"submitRoleData\"}", "{\"func\":\"realnameCheck\"}",
                "{\"func\":\"migrate\"}", "{\"func\":\"setLang\",\"lang\":\"en\"}", "{\"func\":\"setGameIdAndGkid\"}",
                "{\"func\":\"report\"}", "{\"func\":\"pay\",\"productId\":\"gem_1\",\"orderId\":\"cp-1\"}",
                "{\"func\":\"openPrivacyPolicyAndUserAgreement\"}", "{\"func\":\"checkVersionUpdate\"}"}) {
            assertNull(message, send(message));
        }
        assertEquals(events, backend.events.size());
        assertEquals(orders, backend.orders.size());
        assertTrue(backend.users.containsKey(userId));
        assertNull(shadowOf(unity).getNextStartedActivity());
    }
}
