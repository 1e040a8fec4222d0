/*
 * Lists the numeric result codes that server responses carry, each paired with a default English
 * message. getByCode maps a raw code back to its constant, and the response callbacks switch on
 * that constant to choose between success, a login-related failure or a plain failure.
 */
package ai.amuse.game.net;

public enum ResponseCode {

    /**
     * Zero is the only value the callbacks treat as success; every other code, listed here or not,
     * ends in onFailed.
     */
    SUCCESS(0, "success"),

    INTERNAL_ERROR(900, "internal error"),

    NOT_LOGIN(920, "unauthorized request, need login."),
    USER_BLOCKED(921, "user has been blocked"),
    UNAUTHORIZED(922, "unauthorized request, invalid access token"),
    NO_PERMISSION(923, "no permission"),
    INVALID_ACCESS_TOKEN(924, "invalid access token, another client was authorized"),
    ACCESS_TOKEN_EXPIRED(925, "invalid access token or access token expired, need login"),
    MIGRATED(926, "migrated"),

    USERNAME_NOT_FOUND(927, "username not found"),

    PASSWORD_NOT_MATCH(928, "password not match"),

    PASSWORD_NOT_MATCH_TOO_MUCH(929, "password not match too much"),

    RESOURCE_EXIST(996, "username already exists"),
    RESOURCE_NOT_EXIST(997, "resource not exists"),

    DUPLICATE_OPERATION(998, "duplicate operation"),
    INVALID_PARAMETER(999, "invalid parameter"),


    TRANSFER_FAILED(370004, "transfer failed, rejected by pay gateway");


    public int code;

    public String msg;

    ResponseCode(int code, String msg) {
        this.msg = msg;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches, so
     * getByCode(924) gives INVALID_ACCESS_TOKEN. A code such as 1 gives null, so callers must
     * check before switching.
     */
    public static ResponseCode getByCode(int code) {
        for (ResponseCode codeResponse : ResponseCode.values()) {
            if (codeResponse.getCode() == code) {
                return codeResponse;
            }
        }
        return null;
    }
}
