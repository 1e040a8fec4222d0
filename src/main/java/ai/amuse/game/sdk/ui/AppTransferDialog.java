/*
 * Shows the platform config's app-transfer tip: its button opens btnLink and tells onConfirm,
 * skipping tells onCancel.
 */
package ai.amuse.game.sdk.ui;

import ai.amuse.game.R;
import ai.amuse.game.sdk.bean.TGAppConfig;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

/**
 * Not cancelable, so the back key and taps outside do nothing; the listener hears only from the
 * two buttons.
 */
public class AppTransferDialog extends Dialog {

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }

    public AppTransferDialog(Context context, TGAppConfig.AppTransfer appTransfer, DialogListener listener) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.activity_user_guide);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_content)).setText(appTransfer.getTipContent());
        // Starts the view intent and reports onConfirm without dismissing the dialog; a link no
        // installed app can open throws ActivityNotFoundException, and onConfirm is then not
        // reached.
        findViewById(R.id.btn_goto).setOnClickListener(v -> {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appTransfer.getBtnLink())));
            listener.onConfirm();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Dismisses first, so the listener's onCancel runs with the dialog already closed.
            dismiss();
            listener.onCancel();
        });
    }
}
