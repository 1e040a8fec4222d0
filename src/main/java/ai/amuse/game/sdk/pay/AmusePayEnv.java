package ai.amuse.game.sdk.pay;

/**
 * Maps integer codes to payment environments, SANDBOX being 0 and PRODUCTION 1; gePayEnv returns
 * PRODUCTION for any other code, such as 2 or -1.
 */
public enum AmusePayEnv {
    /**
     * 测试环境
     */
    SANDBOX(0),
    /**
     * 线上环境
     */
    PRODUCTION(1);
    private int envCode;

    AmusePayEnv(int env) {
        this.envCode = env;
    }

    public static AmusePayEnv gePayEnv(int env) {
        for (AmusePayEnv payEnv : values()) {
            if (payEnv.getEnvCode() == env) {
                return payEnv;
            }
        }
        return AmusePayEnv.PRODUCTION;
    }

    public int getEnvCode() {
        return envCode;
    }
}
