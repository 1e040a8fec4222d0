package ai.amuse.game.api;

/**
 * The outcome of AmuseGameSdk.init.
 */
public interface InitListener {
    void onInitSuccess();

    void onInitFailed(int code, String msg);
}
