/*
 * The type of a token, as TokenCallback hands it on; nothing in the SDK calls those callbacks yet.
 */
package ai.amuse.game.api.bean.user;

public class TGTokenInfo {
}
