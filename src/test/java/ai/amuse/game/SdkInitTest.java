/*
 * Tests AmuseGameSdk.init on top of SdkTestBase, which has already run one successful init before
 * each test. The first test reads what that init stored. The others change one input (the app
 * secret, the app id or the release host) and call initSdk again, comparing the one outcome string
 * it returns.
 */
package ai.amuse.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.network.ApiUrls;

import android.os.Bundle;

import org.junit.Test;

/** AmuseGameSdk.init against the backend stand-in. */
public class SdkInitTest extends SdkTestBase {

    /**
     * Returns the meta-data bundle held in Robolectric's package info for this app, so putting or
     * removing keys here changes what the next initSdk reads.
     */
    private Bundle metaData() {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    @Test
    public void initReadsTheOptionsAndKeepsThePlatformConfig() {
        assertEquals("amuse-demo-app", AmuseGameSdk.getConfigOptions().getAppId());
        assertEquals("amuse-demo-game", AmuseGameSdk.getConfigOptions().getGameId());
        assertEquals("ai.amuse.payment.plugin", AmuseGameSdk.getAppConfig().getPayment().getPluginPackageName());
        assertEquals(backend.baseUrl + "/img/", AmuseGameSdk.getAppConfig().getImgUrlPrefix());
        assertEquals(4, AmuseGameSdk.getAppConfig().getPayment().getMethod().size());
    }

    @Test
    public void initFailsWithTheServersCodeForAWrongSecret() {
        metaData().putString("amuse_appSecret", "wrong");
        assertEquals("init failed 999 invalid signature", initSdk());
    }

    @Test
    public void initFailsWithMinusOneWithoutAServer() {
        ApiUrls.releaseHost = "http://127.0.0.1:1";
        // Nothing listens on port 1 of the loopback address, so the request fails. Only the code
        // prefix is compared, and the rest of the message is left unchecked.
        assertEquals("init failed -1 ", initSdk().substring(0, "init failed -1 ".length()));
    }

    @Test
    public void initFailsWithoutAnAppId() {
        metaData().remove("amuse_appId");
        assertEquals("init failed 999 amuse_appId and amuse_appSecret are required", initSdk());
    }
}
