/*
 * Pairs each distribution channel with the name the app's amuse_channel option gives and the type
 * code sent with logins. getChannel falls back to OFFICIAL (0) when no name matches.
 */
package ai.amuse.game.api;

public enum AmuseGameChannel {
    OFFICIAL("official", 0);

    private String channelName;
    private int channelType;

    AmuseGameChannel(String channelName, int channelType) {
        this.channelName = channelName;
        this.channelType = channelType;
    }

    public static AmuseGameChannel getChannel(String channelName) {
        for (AmuseGameChannel channel : values()) {
            if (channel.channelName.equals(channelName)) {
                return channel;
            }
        }
        return OFFICIAL;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelType() {
        return channelType;
    }
}
