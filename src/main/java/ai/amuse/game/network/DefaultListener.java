/*
 * An ApiCallback implementation that adds no members of its own.
 */
package ai.amuse.game.network;

import ai.amuse.game.callback.ApiCallback;

public class DefaultListener implements ApiCallback {
}
