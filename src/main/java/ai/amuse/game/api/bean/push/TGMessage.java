/*
 * The type of a pushed message, as TGInitCallback hands it on; nothing in the SDK calls those callbacks yet.
 */
package ai.amuse.game.api.bean.push;

public class TGMessage {
}
