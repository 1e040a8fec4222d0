/*
 * Shows the platform config's guest-bind tip before a guest enters the game.
 */
package ai.amuse.game.sdk.ui;

import ai.amuse.game.R;
import ai.amuse.game.api.AmuseGameSdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class GuestBindDialog extends Dialog {

    public GuestBindDialog(Context context) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.tg_dialog_guest_bind);
        ((TextView) findViewById(R.id.tv_guest_content)).setText(AmuseGameSdk.getAppConfig().getGuestBind().getTipContent());
        // OK only closes the dialog; nobody is told.
        findViewById(R.id.btn_guest_ok).setOnClickListener(v -> dismiss());
    }
}
