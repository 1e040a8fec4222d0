/*
 * Pairs each login type with a display name and an integer code. Both static lookups scan values()
 * in declaration order and fall back to NOT_LOGIN (-1) when nothing matches, so they never return
 * null.
 */
package ai.amuse.game.api.bean.user;

public enum AmuseLoginType {
    NOT_LOGIN("not login", -1),
    /**
     * 游客
     */
    GUEST("guest", 0),

    /**
     * Totok账号
     */
    TOTOK("totok", 1),

    FACEBOOK("facebook", 2),
    GAMECENTER("game center", 3),
    APPLE("apple", 4),
    GOOGLE("google", 5),
    TWITTER("twitter", 6),
    HUAWEI("huawei", 7),
    BOTIM("botim", 8),
    SUPERAPP("superapp", 8),
    CUSTOM("custom", 10),
    ;

    private String typeName;
    private int typeValue;

    AmuseLoginType(String typeName, int typeValue) {
        this.typeName = typeName;
        this.typeValue = typeValue;
    }

    public static AmuseLoginType getLoginTypeByTypeName(String typeName) {
        for (AmuseLoginType type : values()) {
            // equals is called on the stored name, so a null argument matches nothing and yields
            // NOT_LOGIN.
            if (type.typeName.equals(typeName)) {
                return type;
            }
        }
        return NOT_LOGIN;
    }

    public static AmuseLoginType getLoginTypeByValue(int typeValue) {
        for (AmuseLoginType type : values()) {
            // The scan stops at the first match, so 8 resolves to BOTIM, declared before SUPERAPP,
            // and 9 yields NOT_LOGIN.
            if (type.typeValue == typeValue) {
                return type;
            }
        }
        return NOT_LOGIN;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypeValue() {
        return typeValue;
    }
}
