/*
 * What the repository's LiveData carry: SUCCESS with the data, or FAILED with the server's code
 * and message.
 */
package ai.amuse.game.base;

public class DataResult<T> {
    public enum Status {
        SUCCESS, FAILED
    }

    public Status status;
    public int code;
    public String msg;
    public T data;

    public DataResult(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    public DataResult(Status status, int code, String msg) {
        this.status = status;
        this.code = code;
        this.msg = msg;
    }
}
