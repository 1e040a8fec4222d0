/*
 * Returns the data field as its string form; a JSON null becomes "null".
 */
package ai.amuse.game.network;

public class StringResponseParser extends ResponseParser {
    @Override
    public String parseData(Object data) {
        return data != null ? data.toString() : null;
    }
}
