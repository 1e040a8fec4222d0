/*
 * Drives the SDK's login screen through its real views under Robolectric, against the test
 * backend. Covered flows are quick guest sign-up, the returning-user page, account switching,
 * password login, register and link, device guest entry, Google sign-in, the app-transfer prompt,
 * and the input and server error toasts. startLogin opens the screen from a fresh host activity
 * with a callback that writes into outcome and user. Tests click views and type into fields, then
 * settle until outcome is set. Because outcome stays null until the login callback fires,
 * assertNull(outcome) shows that a path sent nothing or is still waiting on the user.
 */
package ai.amuse.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.api.AmuseGameUserCenter;
import ai.amuse.game.api.bean.user.TGUserInfo;
import ai.amuse.game.api.callback.AmuseBaseCallback;
import ai.amuse.game.api.callback.AmuseUserInfoCallback;
import ai.amuse.game.sdk.ui.AppTransferDialog;
import ai.amuse.game.sdk.ui.CheckPasswordDialog;
import ai.amuse.game.sdk.ui.GuestBindDialog;
import ai.amuse.game.sdk.ui.QuickRegisterDialog;
import ai.amuse.game.sdk.ui.SwitchAccountDialog;
import ai.amuse.game.sdk.user.GameLoginActivity;
import ai.amuse.game.util.AuthInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen's flows, driven through its views against the backend stand-in. */
public class LoginScreenTest extends SdkTestBase {
    /**
     * null until the login callback runs, then "success" or "failed <code>".
     */
    private String outcome;
    /**
     * The user delivered to the last onSuccess; it is not reset between starts, so read it only
     * after outcome is set.
     */
    private TGUserInfo user;

    /**
     * Resets outcome so that a later wait on outcome != null can only end on this start's
     * callback.
     */
    private GameLoginActivity startLogin() {
        outcome = null;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AmuseGameUserCenter.startLogin(game, new AmuseUserInfoCallback() {
            @Override
            public void onSuccess(TGUserInfo tgUserInfo) {
                user = tgUserInfo;
                outcome = "success";
            }

            @Override
            public void onFailed(int code, String msg) {
                outcome = "failed " + code;
            }
        });
        return openLoginScreen(game);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Compares the resolved string resource with the text of the most recent toast Robolectric
     * recorded.
     */
    private void assertToast(int stringId) {
        assertEquals(app.getString(stringId), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills the register page and submits, but leaves any waiting to the caller, because invalid
     * input shows a toast and never calls back.
     */
    private GameLoginActivity register(String email, String password, String confirm) {
        GameLoginActivity login = startLogin();
        click(login, R.id.btn_register);
        type(login, R.id.et_register_account, email);
        type(login, R.id.et_register_pwd, password);
        type(login, R.id.et_register_pwd_confirm, confirm);
        click(login, R.id.btn_register_confirm);
        return login;
    }

    /**
     * The logout result is ignored; the tests need only the ended session, so that the next
     * startLogin shows the first page.
     */
    private void signOut() {
        AmuseGameUserCenter.logout(Robolectric.buildActivity(Activity.class).get(), new AmuseBaseCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        settle();
    }

    /** Signs a quick guest account up on the screen; returns its name and password. */
    private String[] quickSignUp() {
        GameLoginActivity login = startLogin();
        click(login, R.id.tv_guest_login);
        // The quick-register dialog shows the generated account name and password before it is
        // confirmed, so both are read before btn_ok is clicked.
        QuickRegisterDialog dialog = (QuickRegisterDialog) ShadowDialog.getLatestDialog();
        String[] account = {text(dialog, R.id.tv_account), text(dialog, R.id.tv_password)};
        dialog.findViewById(R.id.btn_ok).performClick();
        settleUntil(() -> outcome != null);
        return account;
    }

    @Test
    public void quickGuestSignUpLogsInAndTheNextStartShowsTheGuestPage() {
        String[] account = quickSignUp();
        assertEquals("success", outcome);
        // The quick account's name becomes the user's third-party uid, and the returned access
        // token is one the backend holds.
        assertEquals(account[0], user.getThirdUid());
        assertTrue(backend.tokens.containsKey(user.getAccessToken()));

        // A second start with a saved guest session shows the logged-in page, labelled as a guest
        // account, with link account shown and check password hidden.
        GameLoginActivity login = startLogin();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_has_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layout_first_login).getVisibility());
        assertEquals(app.getString(R.string.guest_account), ((TextView) login.findViewById(R.id.tv_login_type)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_link_account).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tv_check_pwd).getVisibility());
    }

    @Test
    public void loggedInGuestFinishesWithItsUserAfterTheGuestBindPrompt() throws Exception {
        String userId = loginAsGuest();
        GameLoginActivity login = startLogin();
        click(login, R.id.btn_has_login);
        GuestBindDialog prompt = (GuestBindDialog) ShadowDialog.getLatestDialog();
        // The prompt text comes from the platform config's guestBind.tipContent, and the login
        // result is held back until the prompt is confirmed.
        assertEquals(backend.platformConfig.getJSONObject("guestBind").getString("tipContent"), text(prompt, R.id.tv_guest_content));
        assertNull(outcome);
        prompt.findViewById(R.id.btn_guest_ok).performClick();
        settleUntil(() -> outcome != null);
        assertEquals(userId, user.getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void theLoggedInButtonFailsWhenTheServerEndedTheSession() {
        loginAsGuest();
        GameLoginActivity login = startLogin();
        click(login, R.id.btn_has_login);
        // The token is removed after the prompt opens but before it is confirmed, so the request
        // made on confirm meets a session the server has ended and fails with 920.
        backend.tokens.remove(new AuthInfo().getAccessToken());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_guest_ok).performClick();
        settleUntil(() -> outcome != null);
        assertEquals("failed 920", outcome);
    }

    @Test
    public void switchAccountLogsOutAndShowsTheFirstPage() {
        quickSignUp();
        String token = user.getAccessToken();
        GameLoginActivity login = startLogin();
        click(login, R.id.tv_switch_account);
        ((SwitchAccountDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_first_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layout_has_login).getVisibility());
        assertTrue(!backend.tokens.containsKey(token));
    }

    @Test
    public void passwordLoginWithTheQuickAccount() {
        String[] account = quickSignUp();
        String userId = user.getUserId();
        // Sign out, so that the next start shows the first page with its password-login entry.
        signOut();
        GameLoginActivity login = startLogin();
        click(login, R.id.tv_to_login);
        type(login, R.id.et_login_account, account[0]);
        type(login, R.id.et_login_pwd, account[1]);
        click(login, R.id.btn_login_confirm);
        settleUntil(() -> outcome != null);
        assertEquals("success", outcome);
        assertEquals(userId, user.getUserId());
        assertToast(R.string.login_successful);
    }

    @Test
    public void registerLogsTheNewAccountInAndATakenNameIsRefused() {
        // Email registration logs straight in, with third type "10" and the email as the
        // third-party uid.
        register("ann@example.com", "secret123", "secret123");
        settleUntil(() -> outcome != null);
        assertEquals("success", outcome);
        assertEquals("10", user.getThirdType());
        assertEquals("ann@example.com", user.getThirdUid());

        signOut();
        outcome = null;
        // The same email a second time is refused by the server: only a toast shows, and the login
        // callback never runs.
        register("ann@example.com", "secret123", "secret123");
        assertToast(R.string.account_has_been_used);
        assertNull(outcome);
    }

    @Test
    public void checkPasswordShowsTheAccountAndItsPassword() {
        register("bob@example.com", "secret456", "secret456");
        settleUntil(() -> outcome != null);
        GameLoginActivity login = startLogin();
        // For an email account, the logged-in page shows the email where a guest sees its type
        // label, and check password shows the stored password.
        assertEquals("bob@example.com", ((TextView) login.findViewById(R.id.tv_login_type)).getText().toString());
        click(login, R.id.tv_check_pwd);
        CheckPasswordDialog dialog = (CheckPasswordDialog) ShadowDialog.getLatestDialog();
        assertEquals("bob@example.com", text(dialog, R.id.tv_account));
        assertEquals("secret456", text(dialog, R.id.tv_pwd));
    }

    @Test
    public void linkingAGuestKeepsItsUserId() {
        String guestId = loginAsGuest();
        GameLoginActivity login = startLogin();
        click(login, R.id.btn_link_account);
        // Link account reuses the register page, with its title switched to the link text.
        assertEquals(app.getString(R.string.tg_link_account), ((TextView) login.findViewById(R.id.tv_title_register)).getText().toString());
        type(login, R.id.et_register_account, "cat@example.com");
        type(login, R.id.et_register_pwd, "secret789");
        type(login, R.id.et_register_pwd_confirm, "secret789");
        click(login, R.id.btn_register_confirm);
        settleUntil(() -> outcome != null);
        // Linking keeps the guest's user id while the account turns into an email account.
        assertEquals(guestId, user.getUserId());
        assertEquals("10", user.getThirdType());
        assertToast(R.string.link_succeed);
    }

    @Test
    public void enterGameLogsTheDeviceGuestInOnANonNormalServer() {
        // The server flag is set before the screen opens, so enter game logs in the device guest,
        // with third type "0", and finishes the screen.
        AmuseGameSdk.setNormalServer(false);
        GameLoginActivity login = startLogin();
        click(login, R.id.tv_enter_game);
        settleUntil(() -> outcome != null);
        assertEquals("0", user.getThirdType());
        assertTrue(login.isFinishing());
    }

    @Test
    public void googleSignInLogsInWithItsIdToken() {
        GameLoginActivity login = startLogin();
        click(login, R.id.tv_google_login);
        // Robolectric records the sign-in activity started for result; feeding that intent back as
        // the result data with RESULT_OK completes the sign-in, giving third type "5".
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, signIn);
        settleUntil(() -> outcome != null);
        assertEquals("success", outcome);
        assertEquals("5", user.getThirdType());
    }

    @Test
    public void appTransferPromptOpensItsLinkAndItsSkipFinishesTheLogin() throws Exception {
        // Adds an appTransfer entry to the platform config and re-runs initSdk, so the new config
        // is loaded before the login screen opens.
        backend.platformConfig.put("appTransfer", new JSONObject().put("tipContent", "We moved").put("btnLink", "https://example.com/new"));
        initSdk();
        GameLoginActivity login = startLogin();
        click(login, R.id.tv_google_login);
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, signIn);
        // Plain settle, because the result is held until the prompt is answered, so there is no
        // outcome to wait for yet.
        settle();
        AppTransferDialog prompt = (AppTransferDialog) ShadowDialog.getLatestDialog();
        assertEquals("We moved", text(prompt, R.id.tv_content));
        prompt.findViewById(R.id.btn_goto).performClick();
        // Goto opens the configured link as a view intent but does not finish the login.
        assertEquals("https://example.com/new", shadowOf(login).getNextStartedActivity().getDataString());
        assertNull(outcome);
        prompt.findViewById(R.id.tv_cancel).performClick();
        // Cancel finishes the login at once: outcome is set with no further settle.
        assertEquals("success", outcome);
        assertTrue(login.isFinishing());
    }

    @Test
    public void inputChecksShowTheirToastAndSendNothing() {
        // The user count taken here shows at the end that no case reached the server's account
        // creation.
        int users = backend.users.size();
        // Cases in order: empty email, a non-email, empty password, letters only, digits only, a
        // password with non-ASCII characters, and a mismatched confirm; toasts matches them by
        // index.
        String[][] registerCases = {
                {"", "secret123", "secret123"}, {"not-an-email", "secret123", "secret123"}, {"dan@example.com", "", ""},
                {"dan@example.com", "abcdefgh", "abcdefgh"}, {"dan@example.com", "12345678", "12345678"},
                {"dan@example.com", "abcd\u5bc6\u78011234", "abcd\u5bc6\u78011234"}, {"dan@example.com", "secret123", "secret124"}};
        int[] toasts = {R.string.tg_hint_register_account, R.string.tg_hint_register_account, R.string.tg_hint_register_password,
                R.string.tips_wrong_password, R.string.tips_wrong_password, R.string.tips_wrong_password, R.string.passcode_not_match};
        for (int i = 0; i < registerCases.length; i++) {
            register(registerCases[i][0], registerCases[i][1], registerCases[i][2]);
            assertToast(toasts[i]);
        }
        GameLoginActivity login = startLogin();
        click(login, R.id.tv_to_login);
        // Empty account, empty password, and a six-character password; each is refused with a
        // toast and no login callback.
        String[][] loginCases = {{"", "secret123"}, {"dan@example.com", ""}, {"dan@example.com", "short1"}};
        int[] loginToasts = {R.string.tg_hint_enter_account, R.string.tg_hint_login_password, R.string.wrong_account_or_passcode};
        for (int i = 0; i < loginCases.length; i++) {
            type(login, R.id.et_login_account, loginCases[i][0]);
            type(login, R.id.et_login_pwd, loginCases[i][1]);
            click(login, R.id.btn_login_confirm);
            assertToast(loginToasts[i]);
        }
        // No case created a user, and none reached the login callback.
        assertEquals(users, backend.users.size());
        assertNull(outcome);
    }

    @Test
    public void serverErrorsShowTheirMessage() {
        register("eve@example.com", "secret123", "secret123");
        settleUntil(() -> outcome != null);
        signOut();
        GameLoginActivity login = startLogin();
        click(login, R.id.tv_to_login);
        type(login, R.id.et_login_account, "eve@example.com");
        type(login, R.id.et_login_pwd, "secret999");
        click(login, R.id.btn_login_confirm);
        settleUntil(() -> outcome != null);
        // A wrong password on a real account fails with 928 and shows the wrong-account toast.
        assertEquals("failed 928", outcome);
        assertToast(R.string.wrong_account_or_passcode);

        // showErrorMessage maps codes to toasts: 927 shares 928's wrong-account message, while 929
        // and 996 have their own.
        int[][] codes = {{927, R.string.wrong_account_or_passcode}, {929, R.string.failed_5_times}, {996, R.string.account_has_been_used}};
        for (int[] code : codes) {
            // Reset, so the latest toast can only come from this call.
            ShadowToast.reset();
            login.showErrorMessage(code[0]);
            assertToast(code[1]);
        }
        ShadowToast.reset();
        // 999 has no mapping, so no toast is shown.
        login.showErrorMessage(999);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
