/*
 * Runs the SDK under Robolectric the way a game would. Before each test it takes the backend from
 * Host, drops appTransfer from its platform config and forces the production pay environment and
 * the normal server. It also clears the user-center callback and then requires a successful init.
 * initSdk turns the InitListener callbacks into one string and waits through Host.settle until one
 * arrives. The other helpers settle after each UI step, fail on hidden views or timeouts, and read
 * the backend's last uploaded event.
 */
package ai.amuse.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.amuse.game.api.AmuseGamePay;
import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.api.AmuseGameUserCenter;
import ai.amuse.game.api.InitListener;
import ai.amuse.game.sdk.pay.AmusePayEnv;
import ai.amuse.game.sdk.user.GameLoginActivity;
import ai.amuse.game.sdk.user.UserRepository;
import ai.amuse.game.util.AuthInfo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;
import standin.Host;

/** Starts the SDK against the backend stand-in before each test, as a game would. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected BackendServer backend;
    protected Application app;
    protected final List<String> results = new ArrayList<>();

    @Before
    public void startSdk() throws Exception {
        backend = Host.backend();
        backend.platformConfig.remove("appTransfer");
        app = RuntimeEnvironment.getApplication();
        AmuseGamePay.setPayEnv(AmusePayEnv.PRODUCTION);
        AmuseGameSdk.setNormalServer(true);
        // The callback is static, so it would otherwise carry over from an earlier test in the
        // same process.
        AmuseGameUserCenter.callback = null;
        // Every subclass test therefore starts from an initialised SDK, and a test that calls
        // initSdk again runs init a second time.
        assertTrue(initSdk().startsWith("init ok"));
    }

    protected String initSdk() {
        List<String> outcome = new ArrayList<>();
        AmuseGameSdk.init(app, new InitListener() {
            @Override
            public void onInitSuccess() {
                outcome.add("init ok");
            }

            @Override
            public void onInitFailed(int code, String msg) {
                outcome.add("init failed " + code + " " + msg);
            }
        });
        // Waits until either callback has fired. If settle gives up first, the list stays empty
        // and "no answer" is returned instead of a failure.
        Host.settle(() -> !outcome.isEmpty());
        return outcome.isEmpty() ? "no answer" : outcome.get(0);
    }

    /** Logs a guest in by device, through the SDK's own repository; returns the stored user id. */
    protected String loginAsGuest() {
        // The observer ignores the result. The wait below detects completion by the stored access
        // token instead.
        new UserRepository().guestLogin(null, "0").observeForever(result -> { });
        // If a non-empty token is already stored, this wait ends at once.
        Host.settle(() -> !new AuthInfo().getAccessToken().isEmpty());
        return new AuthInfo().getUserId();
    }

    protected static void settle() {
        Host.settle();
    }

    protected static void settleUntil(java.util.function.BooleanSupplier until) {
        // Unlike settle, this fails the test when Host.settle reports that the condition never
        // held.
        assertTrue("timed out", Host.settle(until));
    }

    /** Opens the login screen that the given activity started. */
    protected static GameLoginActivity openLoginScreen(Activity from) {
        // Takes the next Intent the activity started off Robolectric's queue, then creates, starts
        // and resumes the login activity from it.
        Intent started = shadowOf(from).getNextStartedActivity();
        GameLoginActivity login = Robolectric.buildActivity(GameLoginActivity.class, started).setup().get();
        settle();
        return login;
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A hidden view fails here with its resource entry name instead of being clicked silently.
        // An id with no view gives null and a NullPointerException.
        assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), view.isShown());
        view.performClick();
        settle();
    }

    protected JSONObject lastEvent() {
        // Reads under the list's own lock and gives null when no event has been uploaded yet.
        synchronized (backend.events) {
            return backend.events.isEmpty() ? null : backend.events.get(backend.events.size() - 1);
        }
    }
}
