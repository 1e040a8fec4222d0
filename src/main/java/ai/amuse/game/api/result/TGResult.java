/*
 * The type of a result, as TGInitCallback and TGPlayingFriendsCallback hand it on; nothing in the SDK calls those callbacks yet.
 */
package ai.amuse.game.api.result;

public class TGResult {
}
