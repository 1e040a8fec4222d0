/*
 * A progress spinner with a message, shown while a request runs.
 */
package ai.amuse.game.sdk.ui;

import ai.amuse.game.R;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private final TextView messageText;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.tg_dialog_loading);
        messageText = findViewById(R.id.tv_msg);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }
}
