package ai.amuse.game.api.callback;

import ai.amuse.game.api.bean.user.TGPlayingFriendInfo;
import ai.amuse.game.api.result.TGResult;

import java.util.List;

/**
 * A single call delivers the TGResult together with the friend list, so the outcome and the data
 * always arrive together.
 */
public interface TGPlayingFriendsCallback {
    void onResult(
            TGResult result,
            List<TGPlayingFriendInfo> playingFriendInfo
    );
}
