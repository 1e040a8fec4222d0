/*
 * The listener a GenericsDataCallback is built with; DefaultListener implements it.
 */
package ai.amuse.game.callback;

public interface ApiCallback {
}
