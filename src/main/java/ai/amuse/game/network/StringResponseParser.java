/*
 * Returns the data field as its string form; a JSON null becomes "null".
 */
package ai.amuse.game.network;

public class StringResponseParser extends ResponseParser<String> {
    @Override
    public String parseData(Object data) {
        return data != null ? data.toString() : null;
    }

    /**
     * The advertising id that doLogin sends; no ad library ships with the SDK, so there is none.
     */
    public static String getAdId() {
        return "";
    }
}
