/*
 * Tests the HTTP layer end to end against the test backend. Requests are built with HttpClient's
 * form builder and RequestUtils-signed params, and each test checks which method of
 * StringDataCallback or GenericsDataCallback a given reply reaches. Most tests share the outcome
 * buffer, where callbacks append a short text per result, so one string comparison can check a
 * sequence of replies. Every enqueue is followed by settle() before asserting, so the assertions
 * see what the callbacks wrote. The login-code test also checks that a 920 or 925 reply clears the
 * locally stored auth info.
 */
package ai.amuse.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.amuse.game.api.bean.user.TGUserInfo;
import ai.amuse.game.api.callback.AmuseBaseCallback;
import ai.amuse.game.api.callback.AmuseUserInfoCallback;
import ai.amuse.game.net.GenericsDataCallback;
import ai.amuse.game.net.StringDataCallback;
import ai.amuse.game.network.ApiUrls;
import ai.amuse.game.network.HttpClient;
import ai.amuse.game.network.RequestUtils;
import ai.amuse.game.sdk.bean.TGAppConfig;
import ai.amuse.game.sdk.user.TGUserLogic;
import ai.amuse.game.sdk.user.UserRepository;
import ai.amuse.game.util.AuthInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;

/** Requests and the two data callbacks' outcomes against the backend stand-in. */
public class HttpLayerTest extends SdkTestBase {
    /**
     * Collects each string callback's result as "success <body>;" or "failed <code> <msg>;", so a
     * test can assert on several replies in the order they arrived.
     */
    private final StringBuilder outcome = new StringBuilder();

    private StringDataCallback<String> stringCallback() {
        return new StringDataCallback<String>() {
            @Override
            public void onSuccess(String response) {
                outcome.append("success ").append(response).append(';');
            }

            @Override
            public void onFailed(int code, String msg) {
                outcome.append("failed ").append(code).append(' ').append(msg).append(';');
            }
        };
    }

    /**
     * Signs the params, posts them as a form and settles before returning; this path passes true
     * as signParams' second argument, while the config request passes false.
     */
    private void post(String url, Map<String, String> params) {
        HttpClient.getInstance().newFormBuilder().setUrl(url).setParams(RequestUtils.signParams(params, true)).build()
                .enqueue(stringCallback());
        settle();
    }

    @Test
    public void stringAndGenericsRepliesReachOnSuccess() {
        post(ApiUrls.passwordKeyUrl(), null);
        // The password-key reply is a plain string body; the regex only checks for 200 or more
        // characters from the Base64 alphabet, followed by the ';' terminator.
        assertTrue(outcome.toString(), outcome.toString().matches("success [A-Za-z0-9+/=]{200,};"));

        // Same builder path, but a GenericsDataCallback<TGAppConfig> receives a parsed config; the
        // plugin package name is appended right after the earlier "success ...;", so the endsWith
        // check proves both replies arrived, in order.
        HttpClient.getInstance().newFormBuilder().setUrl(ApiUrls.platformConfigUrl()).setParams(RequestUtils.signParams(null, false))
                .build().enqueue(new GenericsDataCallback<TGAppConfig>() {
                    @Override
                    public void onSuccess(TGAppConfig config) {
                        outcome.append(config.getPayment().getPluginPackageName());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        outcome.append("failed ").append(code);
                    }
                });
        settle();
        assertTrue(outcome.toString(), outcome.toString().endsWith(";ai.amuse.payment.plugin"));
    }

    @Test
    public void aLoginCodeReachesOnFailedWithTheEnumMessageAndSignsOut() {
        // Two ways the server ends a session: deleting the token, or setting its expiry to 0. Each
        // must surface its own code and message.
        signOutThrough(backend.tokens::remove, "920 unauthorized request, need login.");
        signOutThrough(token -> backend.tokenExpiry.put(token, 0L), "925 invalid access token or access token expired, need login");
    }

    /** Revokes the logged-in guest's token on the server, then checks both data callbacks sign out. */
    private void signOutThrough(Consumer<String> revoke, String failure) {
        // Cleared because this helper runs twice per test and the exact assertEquals below must
        // see only this round's text.
        outcome.setLength(0);
        loginAsGuest();
        // The token read back from AuthInfo after login is the one the backend holds, so revoking
        // it ends the session the next request uses.
        revoke.accept(new AuthInfo().getAccessToken());
        new UserRepository().requestUserInfo(new AmuseUserInfoCallback() {
            @Override
            public void onSuccess(TGUserInfo tgUserInfo) {
                outcome.append("success");
            }

            @Override
            public void onFailed(int code, String msg) {
                outcome.append(code).append(' ').append(msg);
            }
        });
        settle();
        assertEquals(failure, outcome.toString());
        // A login-required code also wipes local auth: an empty access token and a login type of
        // -1.
        assertEquals("", new AuthInfo().getAccessToken());
        assertEquals(-1, new AuthInfo().getLoginTypeValue());

        // The first round signed out, so log in again before checking the AmuseBaseCallback path
        // through bindPushToken.
        loginAsGuest();
        revoke.accept(new AuthInfo().getAccessToken());
        new TGUserLogic().bindPushToken("push-1", new AmuseBaseCallback() {
            @Override
            public void onSuccess() {
                outcome.append(";success");
            }

            @Override
            public void onFailed(int code, String msg) {
                outcome.append(';').append(code);
            }
        });
        settle();
        // Only the three-digit code is checked here, cut from the front of the expected text; for
        // example, "920" from "920 unauthorized request, need login.".
        assertTrue(outcome.toString(), outcome.toString().endsWith(";" + failure.substring(0, 3)));
        // The sign-out on this path also clears the stored user id.
        assertEquals("", new AuthInfo().getUserId());
    }

    @Test
    public void aCodeResponseCodeLacksIsPassedThrough() {
        // Creating an order needs a logged-in user, so the guest login comes first.
        loginAsGuest();
        Map<String, String> order = new HashMap<>();
        order.put("sku", "gem_1");
        post(ApiUrls.newOrderUrl(), order);
        // The new-order reply body is the order id; removing the "success " prefix and the ';'
        // terminator recovers it.
        String orderId = outcome.toString().replace("success ", "").replace(";", "");
        Map<String, String> confirm = new HashMap<>();
        confirm.put("orderId", orderId);
        confirm.put("status", "2");
        post(ApiUrls.orderConfirmUrl(), new HashMap<>(confirm));
        // Confirming the same order twice: the first call succeeds with an empty body, and the
        // second gets 255002, passed through to onFailed with the server's message unchanged.
        post(ApiUrls.orderConfirmUrl(), new HashMap<>(confirm));
        assertEquals("success " + orderId + ";success ;failed 255002 order already confirmed;", outcome.toString());
    }

    @Test
    public void aRefusedConnectionGivesMinusOne() {
        // Port 1 on loopback refuses the connection, which the string callback reports as code -1,
        // followed by a message.
        ApiUrls.releaseHost = "http://127.0.0.1:1";
        post(ApiUrls.eventUpUrl(), null);
        assertTrue(outcome.toString(), outcome.toString().startsWith("failed -1 "));
    }
}
