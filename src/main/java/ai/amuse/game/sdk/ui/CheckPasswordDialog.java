/*
 * Shows the logged-in account and the password that AuthInfo saved at its login.
 */
package ai.amuse.game.sdk.ui;

import ai.amuse.game.R;
import ai.amuse.game.util.AuthInfo;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class CheckPasswordDialog extends Dialog {

    public CheckPasswordDialog(Context context) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.tg_dialog_check_password);
        // A new AuthInfo reads the shared preferences store, so this shows the open id and
        // password saved last, or empty text when none was saved.
        AuthInfo authInfo = new AuthInfo();
        ((TextView) findViewById(R.id.tv_account)).setText(authInfo.getOpenId());
        ((TextView) findViewById(R.id.tv_pwd)).setText(authInfo.getPassword());
        // Cancelable stays at the Dialog default, so back or an outside tap also closes it besides
        // OK.
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
    }
}
