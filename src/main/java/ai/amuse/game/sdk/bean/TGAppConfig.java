/*
 * Plain holder for an app configuration: top-level strings, flags and build numbers, plus nested
 * objects for guest binding, app transfer, migration and payment settings. Every type here only
 * stores and returns values and runs no logic of its own, so whatever fills it decides which
 * fields are set. Unset references stay null and unset ints and booleans keep their Java defaults
 * (0 and false). Callers should therefore check nested objects for null before reading their
 * fields.
 */
package ai.amuse.game.sdk.bean;

import java.util.List;

public class TGAppConfig {
    private String agreementUrl;
    /**
     * Kept under the name app, but the accessors for it are getClient and setClient; there is no
     * getApp or setApp.
     */
    private ClientInfo app;
    private AppTransfer appTransfer;
    private String custServAcc;
    /**
     * Defaults to false when no setter is called.
     */
    private boolean forceUpdate;
    private GuestBind guestBind;
    private String imgUrlPrefix;
    /**
     * An int, so it reads 0 when never set; a caller comparing it with a local build number will
     * see 0 as older than any positive build.
     */
    private int lastBuild;
    private String lastVersion;
    private MigrationConfig migrationConfig;
    private PaymentConfig payment;
    private String versionInfo;

    public String getAgreementUrl() {
        return this.agreementUrl;
    }

    public AppTransfer getAppTransfer() {
        return this.appTransfer;
    }

    /**
     * Returns the field app, so the config key and this accessor name differ.
     */
    public ClientInfo getClient() {
        return this.app;
    }

    public String getCustServAcc() {
        return this.custServAcc;
    }

    public GuestBind getGuestBind() {
        return this.guestBind;
    }

    public String getImgUrlPrefix() {
        return this.imgUrlPrefix;
    }

    public int getLastBuild() {
        return this.lastBuild;
    }

    public String getLastVersion() {
        return this.lastVersion;
    }

    public MigrationConfig getMigrationConfig() {
        return this.migrationConfig;
    }

    public PaymentConfig getPayment() {
        return this.payment;
    }

    public String getVersionInfo() {
        return this.versionInfo;
    }

    /**
     * Boolean getter follows the is-prefix form, so bean tools that look for getForceUpdate will
     * not find it.
     */
    public boolean isForceUpdate() {
        return this.forceUpdate;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setAppTransfer(AppTransfer appTransfer) {
        this.appTransfer = appTransfer;
    }

    /**
     * Writes the field app; there is no other way to set it.
     */
    public void setClient(ClientInfo clientInfo) {
        this.app = clientInfo;
    }

    public void setCustServAcc(String custServAcc) {
        this.custServAcc = custServAcc;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setGuestBind(GuestBind guestBind) {
        this.guestBind = guestBind;
    }

    public void setImgUrlPrefix(String imgUrlPrefix) {
        this.imgUrlPrefix = imgUrlPrefix;
    }

    public void setLastBuild(int lastBuild) {
        this.lastBuild = lastBuild;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setMigrationConfig(MigrationConfig migrationConfig) {
        this.migrationConfig = migrationConfig;
    }

    public void setPayment(PaymentConfig paymentConfig) {
        this.payment = paymentConfig;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * Both fields are raw values: status is an int with no shown meaning for its codes, and it
     * reads 0 when unset.
     */
    public static class MigrationConfig {
        private String newGameUrl;
        private int status;

        public String getNewGameUrl() {
            return this.newGameUrl;
        }

        public int getStatus() {
            return this.status;
        }

        public void setNewGameUrl(String newGameUrl) {
            this.newGameUrl = newGameUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Groups the payment options: a list of methods and the settings read when isUsePlugin is
     * true.
     */
    public static class PaymentConfig {
        /**
         * The field is named isUsePlugin, while its accessors are isUsePlugin() and
         * setUsePlugin().
         */
        private boolean isUsePlugin;
        /**
         * Null until setMethod is called; an empty list and a missing list are different states
         * for a caller.
         */
        private List<PaymentMethod> method;
        private String pluginPackageName;
        private String pluginUrl;

        /**
         * One selectable payment entry; mth, name and logo are stored as given.
         */
        public static class PaymentMethod {
            private String logo;
            private String mth;
            private String name;

            public String getLogo() {
                return this.logo;
            }

            public String getMth() {
                return this.mth;
            }

            public String getName() {
                return this.name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setMth(String mth) {
                this.mth = mth;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Hands back the stored list itself, so changes the caller makes to it change this config
         * too.
         */
        public List<PaymentMethod> getMethod() {
            return this.method;
        }

        public String getPluginPackageName() {
            return this.pluginPackageName;
        }

        public String getPluginUrl() {
            return this.pluginUrl;
        }

        public boolean isUsePlugin() {
            return this.isUsePlugin;
        }

        /**
         * Stores the caller's list reference without copying it.
         */
        public void setMethod(List<PaymentMethod> list) {
            this.method = list;
        }

        public void setPluginPackageName(String pluginPackageName) {
            this.pluginPackageName = pluginPackageName;
        }

        public void setPluginUrl(String pluginUrl) {
            this.pluginUrl = pluginUrl;
        }

        public void setUsePlugin(boolean isUsePlugin) {
            this.isUsePlugin = isUsePlugin;
        }
    }

    /**
     * Carries a prompt: its text, a parseMode string for that text and an int button option type.
     */
    public static class GuestBind {
        private int btnOptionType;
        private String parseMode;
        private String tipContent;

        public int getBtnOptionType() {
            return this.btnOptionType;
        }

        public String getParseMode() {
            return this.parseMode;
        }

        public String getTipContent() {
            return this.tipContent;
        }

        public void setBtnOptionType(int btnOptionType) {
            this.btnOptionType = btnOptionType;
        }

        public void setParseMode(String parseMode) {
            this.parseMode = parseMode;
        }

        public void setTipContent(String tipContent) {
            this.tipContent = tipContent;
        }
    }

    /**
     * Same shape as GuestBind plus btnLink, so a button here can also carry a link.
     */
    public static class AppTransfer {
        private String btnLink;
        private int btnOptionType;
        private String parseMode;
        private String tipContent;

        public String getBtnLink() {
            return this.btnLink;
        }

        public int getBtnOptionType() {
            return this.btnOptionType;
        }

        public String getParseMode() {
            return this.parseMode;
        }

        public String getTipContent() {
            return this.tipContent;
        }

        public void setBtnLink(String btnLink) {
            this.btnLink = btnLink;
        }

        public void setBtnOptionType(int btnOptionType) {
            this.btnOptionType = btnOptionType;
        }

        public void setParseMode(String parseMode) {
            this.parseMode = parseMode;
        }

        public void setTipContent(String tipContent) {
            this.tipContent = tipContent;
        }
    }
}
