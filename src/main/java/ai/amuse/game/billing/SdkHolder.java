/*
 * Holds the pay callback of the Google payment that TGBillingPluginActivity runs.
 */
package ai.amuse.game.billing;

import ai.amuse.game.api.callback.TGPayCallback;

public class SdkHolder {
    private static final SdkHolder instance = new SdkHolder();
    private TGPayCallback payCallback;

    public static SdkHolder getInstance() {
        return instance;
    }

    public TGPayCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(TGPayCallback payCallback) {
        this.payCallback = payCallback;
    }
}
