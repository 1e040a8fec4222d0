package ai.amuse.game.billing;

/**
 * Common listener for errors.
 */
public interface FailureCallback {
    /**
     * Called when a call fails.
     *
     * @param responseCode The failure code.
     * @param message      An error message.
     */
    void onFailed(int responseCode, String message);
}
