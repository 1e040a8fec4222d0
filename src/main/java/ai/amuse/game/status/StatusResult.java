/*
 * Value holder that pairs a success flag with a message; the constructor sets both public fields.
 */
package ai.amuse.game.status;

public class StatusResult {
    public String message;
    public boolean success;

    public StatusResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }
}
