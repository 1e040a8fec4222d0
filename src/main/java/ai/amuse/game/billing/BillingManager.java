/*
 * Fetches in-app product details from Google Play Billing and reports them to an AmuseSkuCallback.
 * The constructor starts the whole chain: connectAndQuery checks that the billing library is
 * present and builds the client, connect starts the service connection, and on success
 * querySkuDetails asks for INAPP details, maps each one to a TGSkuDetails with a two-decimal
 * price, and ends the connection. billingClient and connected are shared across these asynchronous
 * callbacks, and every failure path reports to the callback before calling endConnection.
 */
package ai.amuse.game.billing;

import ai.amuse.game.api.AmuseGameSdk;
import ai.amuse.game.api.bean.pay.TGSkuDetails;
import ai.amuse.game.api.callback.AmuseSkuCallback;
import ai.amuse.game.common.AmountFormatter;
import ai.amuse.game.util.Logger;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class BillingManager {

    /**
     * Built lazily in connectAndQuery and set back to null by endConnection, so after a finished
     * query or a failed setup connectAndQuery must run again before the next query.
     */
    public BillingClient billingClient;
    /**
     * Set true when setup finishes with OK and false when the service disconnects;
     * runWhenConnected reads it to avoid a second startConnection.
     */
    public boolean connected;


    public BillingManager(List<String> skuList, final AmuseSkuCallback callback) {
        connectAndQuery(skuList, callback);
    }


    /**
     * Needs a client built by connectAndQuery; with a null client it reports -1 instead of
     * querying. A null callback drops results, but the connection is still ended.
     */
    public void querySkuDetails(final List<String> skuList, final AmuseSkuCallback callback) {
        if (billingClient == null) {
            if (callback != null) {
                callback.onFailed(-1, "BillingClient is not init");
            }
            endConnection();
            return;
        }
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                billingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {
                                // Only an OK response maps results; any other code goes to
                                // onFailed together with the billing debug message.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    if (null != callback) {
                                        List<TGSkuDetails> list = new ArrayList<>();
                                        // A null details list on OK yields an empty list rather
                                        // than a failure, so onSuccess always gets a non-null
                                        // list.
                                        if (skuDetailsList != null) {
                                            for (int index = 0; index < skuDetailsList.size(); index++) {
                                                TGSkuDetails tgSkuDetails = new TGSkuDetails();
                                                SkuDetails skuDetails = skuDetailsList.get(index);
                                                tgSkuDetails.setSku(skuDetails.getSku());
                                                tgSkuDetails.setTitle(skuDetails.getTitle());
                                                tgSkuDetails.setDescription(skuDetails.getDescription());
                                                // The price is taken from the micros amount, rounded
                                                // by convertMicros and then passed as a string to
                                                // AmountFormatter, not from the store's own
                                                // formatted price string.
                                                String price = AmountFormatter.format(String.valueOf(convertMicros(skuDetails.getPriceAmountMicros())));
                                                tgSkuDetails.setPrice(price);
                                                tgSkuDetails.setCurrency(skuDetails.getPriceCurrencyCode());
                                                list.add(tgSkuDetails);
                                            }
                                        }
                                        callback.onSuccess(list);
                                    }
                                } else {
                                    if (null != callback) {
                                        callback.onFailed(billingResult.getResponseCode(), billingResult.getDebugMessage());
                                    }
                                }
                                // Runs after both success and failure, so each query holds the
                                // connection for only one response.
                                endConnection();

                            }
                        });


            }
        }, callback);
    }

    /**
     * The reflective check lets the host app ship without the billing library; then the callback
     * gets 1006 and no client is built.
     */
    public void connectAndQuery(final List<String> skuList, final AmuseSkuCallback callback) {
        try {
            Class.forName("com.android.billingclient.api.BillingClient");
        } catch (ClassNotFoundException e) {
            if (callback != null) {
                callback.onFailed(1006, "Does not support payment");
            }
            return;
        }
        // An existing client is reused; a new one is built from the application held by
        // AmuseGameSdk, with pending purchases enabled.
        if (null == billingClient) {
            billingClient = BillingClient.newBuilder(AmuseGameSdk.getApplication())
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {

                        }
                    })
                    .enablePendingPurchases()
                    .build();
        }
        // The query is started only from the setup-finished callback, so details are never
        // requested before the service has answered OK.
        connect(new Runnable() {
            @Override
            public void run() {
                querySkuDetails(skuList, callback);
            }
        }, callback);
    }

    /**
     * Runs the task at once when an earlier setup succeeded and no disconnect has been seen since;
     * otherwise it goes through connect, which reports setup failures to the callback.
     */
    public final void runWhenConnected(final Runnable onConnected, AmuseSkuCallback callback) {
        if (connected) {
            onConnected.run();
        } else {
            // Not connected yet, connect first.
            connect(onConnected, callback);
        }
    }

    public void endConnection() {
        // The client is ended and cleared whether or not its connection became ready.
        if (null != billingClient) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Divides by one million exactly, then rounds half up to two decimals through BigDecimal,
     * e.g. 1234567 micros gives 1.234567 and then 1.23, and 1005000 gives 1.01.
     */
    public double convertMicros(long micros) {
        BigDecimal bigDecimal = BigDecimal.valueOf(micros, 6);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    public final void connect(final Runnable onConnected, final AmuseSkuCallback callback) {
        // The field is read once, so the null check and startConnection both use the same client.
        final BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            if (callback != null) {
                callback.onFailed(-1, "BillingClient is not init");
            }
            endConnection();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The flag is set before the task runs, so the runWhenConnected call inside
                    // querySkuDetails runs directly instead of starting another connection.
                    connected = true;
                    onConnected.run();
                } else {
                    if (null != callback) {
                        // The failure is logged only when there is a callback to report it to.
                        Logger.log("startConnection======>" + billingResult.getDebugMessage());
                        callback.onFailed(billingResult.getResponseCode(), billingResult.getDebugMessage());
                    }
                    endConnection();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // This only clears the flag and does not reconnect, so the next runWhenConnected
                // goes through connect again.
                connected = false;
            }
        });
    }
}
