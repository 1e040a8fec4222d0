/*
 * Asks before the logged-in account is logged out to switch to another.
 */
package ai.amuse.game.sdk.ui;

import ai.amuse.game.R;

import android.app.Dialog;
import android.content.Context;

/**
 * Neither button logs anything out itself; each dismisses and then calls the listener, so the
 * logout is left to onConfirm. The dialog stays cancelable, and a back-key cancel calls neither
 * listener method.
 */
public class SwitchAccountDialog extends Dialog {

    public interface SwitchAccountListener {
        void onConfirm();

        void onCancel();
    }

    public SwitchAccountDialog(Context context, SwitchAccountListener listener) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.tg_dialog_switch_account);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
    }
}
