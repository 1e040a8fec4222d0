/*
 * Shows the guest account that quick sign-up made, its name and its password; OK tells the
 * listener, if any, and closes.
 */
package ai.amuse.game.sdk.ui;

import ai.amuse.game.R;
import ai.amuse.game.sdk.bean.QuickRegisterBean;

import android.app.Dialog;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

public class QuickRegisterDialog extends Dialog {

    public QuickRegisterDialog(Context context, QuickRegisterBean bean, View.OnClickListener listener) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.dialog_quick_register_info);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_account)).setText(bean.getUsername());
        ((TextView) findViewById(R.id.tv_password)).setText(new String(Base64.decode(bean.getPassword(), Base64.NO_WRAP)));
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }
}
