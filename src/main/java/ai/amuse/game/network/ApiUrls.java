/*
 * Builds every SDK endpoint URL from a mutable static environment selector. Each helper calls
 * baseUrl() again on every call, so a change to environment affects the next URL built and never a
 * cached one. Each endpoint is a fixed dotted method name appended to the base. For example, in
 * release, googleAuthUrl() gives releaseHost + "/gamesdk/auth.group.authorize_google". The hosts
 * and environment are public and non-final, so any code can repoint them at runtime.
 */
package ai.amuse.game.network;

public abstract class ApiUrls {
    public static String releaseHost = "https://api.sdkservice.example";
    public static String devHost = "http://10.202.0.39";
    public static String stagingHost = "http://203.0.113.15";

    private static final int ENVIRONMENT_RELEASE = 0;
    private static final int ENVIRONMENT_STAGING = 1;
    private static final int ENVIRONMENT_DEV = 2;
    /**
     * Starts in release. Only staging and release have switch methods; dev is reached only by
     * assigning 2 to this field directly.
     */
    public static int environment = ENVIRONMENT_RELEASE;

    // Base URL of the SDK API for the selected environment.
    public static String baseUrl() {
        // Any value other than 1 or 2 falls through to the release host. Dev alone adds an extra
        // "/api" segment before "gamesdk/".
        if (environment == ENVIRONMENT_DEV) {
            return devHost + "/api/gamesdk/";
        } else if (environment == ENVIRONMENT_STAGING) {
            return stagingHost + "/gamesdk/";
        } else {
            return releaseHost + "/gamesdk/";
        }
    }

    /**
     * Neither switch resets the hosts; each changes only which host baseUrl() picks.
     */
    public static void useStagingEnv() {
        environment = ENVIRONMENT_STAGING;
    }

    public static void useReleaseEnv() {
        environment = ENVIRONMENT_RELEASE;
    }

    public static String unauthorizeUrl() {
        return baseUrl() + "auth.unauthorize";
    }

    public static String googleAuthUrl() {
        return baseUrl() + "auth.group.authorize_google";
    }

    public static String facebookAuthUrl() {
        return baseUrl() + "auth.authorize_facebook";
    }

    public static String guestAuthUrl() {
        return baseUrl() + "auth.authorize_guest";
    }


    public static String customAccountRegisterUrl() {
        return baseUrl() + "auth.custom_account.register";
    }

    public static String passwordKeyUrl() {
        return baseUrl() + "auth.custom_account.pwd_key";
    }

    public static String bindDeviceUrl() {
        return baseUrl() + "user.bind_device";
    }

    public static String userInfoUrl() {
        return baseUrl() + "user.me";
    }

    public static String deleteAccountUrl() {
        return baseUrl() + "user.delete_self";
    }

    public static String quickSignUpUrl() {
        return baseUrl() + "auth.custom_account.sign_up_quick";
    }

    public static String newOrderUrl() {
        return baseUrl() + "order.new";
    }

    public static String newThirdPartyOrderUrl() {
        return baseUrl() + "order.new_third";
    }

    public static String orderQueryUrl() {
        return baseUrl() + "order.query";
    }

    public static String orderConfirmUrl() {
        return baseUrl() + "order.confirm";
    }

    public static String platformConfigUrl() {
        return baseUrl() + "app.platform_config";
    }

    public static String eventUpUrl() {
        return baseUrl() + "event.up";
    }

    public static String newPixOrderUrl() {
        return baseUrl() + "order.new_pix";
    }

    public static String newRazerGoldOrderUrl() {
        return baseUrl() + "order.new_razer_gold";
    }


    public static String querySkuUrl() {
        return baseUrl() + "order.query_sku_p_ch";
    }


    public static String newPaybyOrderUrl() {
        return baseUrl() + "order.new_payby";
    }

    public static String customGroupAuthUrl() {
        return baseUrl() + "auth.group.authorize_custom";
    }

    public static String newSoopayOrderUrl() {
        return baseUrl() + "order.new_soopay";
    }

    public static String newXsollaOrderUrl() {
        return baseUrl() + "order.new_xsolla";
    }

    public static String loginRoleUrl() {
        return baseUrl() + "user.login_role";
    }
}
