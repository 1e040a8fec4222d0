/*
 * The start: runs the Unity player stand-in under Robolectric, which hosts the Android code here,
 * against the backend stand-in on loopback. It hands each Unity message of the file named by
 * -Dunity.messages (one JSON object a line) to the controller, lets the looper and the network
 * settle between messages, and prints every message sent back to Unity; when a message opens a
 * screen it says which, since no user is here to tap it. Run it as the README says.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.sdk.UnityPlayerActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerStart {

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in at " + Host.backend().baseUrl);
        UnityPlayerActivity unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        Host.settle(() -> !unity.received.isEmpty());
        Dialog shown = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("unity.messages", "stubs/unity-messages.jsonl")))) {
            if (line.isBlank()) continue;
            System.out.println("from Unity: " + line);
            try {
                unity.sendMessage(new JSONObject(line));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            Host.settle();
            for (Intent next; (next = shadowOf(unity).getNextStartedActivity()) != null; ) {
                System.out.println("screen opened: " + next.getComponent().getShortClassName());
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != shown && latest.isShowing()) {
                System.out.println("screen opened: " + latest.getClass().getSimpleName());
                shown = latest;
            }
        }
    }
}
