/*
 * An ApiCallback implementation that adds no members of its own.
 */
package ai.amuse.game.network;

import ai.amuse.game.listener.ApiCallback;

public class DefaultListener implements ApiCallback {
}
