/*
 * The reply envelope: code (0 is success), msg and the typed data.
 */
package ai.amuse.game.base.net;

public class BaseGenericsResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseGenericsResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
