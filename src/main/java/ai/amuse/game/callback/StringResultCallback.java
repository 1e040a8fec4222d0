/*
 * Single-method callback that hands back one result string, passed as the json parameter.
 */
package ai.amuse.game.callback;

public interface StringResultCallback {
    void onResult(String json);
}
