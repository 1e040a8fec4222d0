package ai.amuse.game.api.callback;

/**
 * A single method hands one message string to the implementer, so a lambda can implement it.
 */
public interface TGAccountKickedNotification {
    void onResult(String message);
}
