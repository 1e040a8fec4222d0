/*
 * Stand-in (stubs/) for the payment plugin app, a billing service that is not installed here: it
 * answers the billing request that TGBillingPluginActivity started, as Android would deliver it,
 * and always unpaid (RESULT_CANCELED).
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

public final class PaymentPluginApp {
    private PaymentPluginApp() {
    }

    /** Answers the pending billing request of the activity; false when it has none. */
    public static boolean answer(Activity billingActivity) {
        Intent request = shadowOf(billingActivity).peekNextStartedActivity();
        if (request == null || request.getData() == null || !"payment".equals(request.getData().getScheme())) {
            return false;
        }
        shadowOf(billingActivity).receiveResult(request, Activity.RESULT_CANCELED, null);
        return true;
    }
}
