/*
 * Two-outcome callback: a raw List on success, or an integer code and a message on failure.
 */
package ai.amuse.game.callback;

import java.util.List;

public interface ListCallback {
    void onSuccess(List obj);

    void onFailed(int code, String message);
}
