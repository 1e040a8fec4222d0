/*
 * Shows the payment page of a web payment channel. The page can close it through AndroidtoJs;
 * when it closes, the order is read back from the server and handed to AmuseGamePay.tgPayCallback.
 */
package ai.amuse.game.sdk.ui;

import ai.amuse.game.R;
import ai.amuse.game.api.AmuseGamePay;
import ai.amuse.game.api.bean.pay.OrderInfo;
import ai.amuse.game.api.callback.TGOrderCallback;
import ai.amuse.game.api.callback.TGPayCallback;
import ai.amuse.game.sdk.pay.TGPaymentController;
import ai.amuse.game.sdk.utils.AndroidtoJs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class TGWebPayActivity extends Activity {
    /**
     * finish can be called more than once, so this flag makes the order query and the report to
     * the payer's callback happen only once per activity.
     */
    private boolean reported;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tg_activity_topay);
        ProgressBar progressBar = findViewById(R.id.prograssBar);
        WebView webView = findViewById(R.id.webview);
        // JavaScript has to be on both for the page and for AndroidtoJs, which the page reaches
        // under the name "AndroidtoJs".
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AndroidtoJs(this), "AndroidtoJs");
        // Setting a plain WebViewClient keeps links loading inside this WebView instead of opening
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides when progress reaches 100 and shows again when a new load reports
                // less, e.g. 40 shows it, 100 hides it.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // The intent must carry "url"; finish also reads "orderId" and "cpOrderId" from it.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void finish() {
        // The activity closes first; the query runs after and its result arrives later, with this
        // screen already gone.
        super.finish();
        if (reported) {
            return;
        }
        reported = true;
        // The callback is read when finish runs; if it is null then, both outcomes of the query
        // are dropped.
        final TGPayCallback callback = AmuseGamePay.tgPayCallback;
        final String cpOrderId = getIntent().getStringExtra("cpOrderId");
        TGPaymentController.queryOrder(getIntent().getStringExtra("orderId"), new TGOrderCallback() {
            @Override
            public void onSuccess(OrderInfo orderInfo) {
                if (callback != null) {
                    // cpOrderId comes from this activity's intent, not from the server's
                    // OrderInfo, so the caller gets its own order id beside the server's.
                    callback.onSuccess(orderInfo, cpOrderId);
                }
            }

            @Override
            public void onFailed(int code, String desc) {
                if (callback != null) {
                    callback.onFailed(code, desc);
                }
            }
        });
    }
}
