package ai.amuse.game.api.callback;

/**
 * Success carries no data, and failure carries only a message, with no numeric code.
 */
public interface TrackEventCallback {
    /**
     * trackEvent成功
     */
    void onTrackSuccess();

    /**
     * trackEvent失败
     *
     * @param msg 错误信息
     */
    void onTrackFailed(String msg);
}
