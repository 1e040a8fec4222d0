/*
 * The reply envelope: BaseResponse's code (0 is success) and msg, with the typed data.
 */
package ai.amuse.game.base.net;

import ai.amuse.game.base.BaseResponse;

public class BaseGenericsResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseGenericsResponse{code=" + getCode() + ", msg='" + getMsg() + "', data=" + data + '}';
    }
}
