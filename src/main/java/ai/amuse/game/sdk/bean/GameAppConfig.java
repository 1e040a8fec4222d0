/*
 * Models an app configuration as a tree of plain objects. The top level holds version, agreement
 * and image-prefix values, and nested sections cover transfer prompts, client info, payment,
 * migration and guest binding. Each nested type is a static class with its own getters and
 * setters, so a section can be built or read without the outer object. No method computes
 * anything: unset object fields stay null and numbers stay 0 or false, so readers must null-check
 * sections such as payment before reading into them.
 */
package ai.amuse.game.sdk.bean;

import java.util.List;

public class GameAppConfig {

    private String agreementUrl;
    private String lastVersion;
    private int lastBuild;
    private String versionInfo;
    private boolean forceUpdate;
    private String imgUrlPrefix;

    private AppTransfer appTransfer;
    /**
     * The field is named app but its accessors are getClient and setClient, so anything that
     * matches by field name sees app rather than client.
     */
    private ClientInfo app;
    private PaymentConfig payment;
    private MigrationConfig migrationConfig;
    private GuestBind guestBind;
    private String custServAcc;

    /**
     * Payment section: a plugin location and package name, a flag read through isUsePlugin, and a
     * list of PaymentMethod entries that is null, not empty, until setMethod is called.
     */
    public static  class PaymentConfig {
        private String pluginUrl;
        private String pluginPackageName;
        /**
         * The field name already carries the is prefix, so its accessors are isUsePlugin and
         * setUsePlugin rather than names with a doubled prefix.
         */
        private boolean isUsePlugin;
        private List<PaymentMethod> method;

        /**
         * One entry per method, with a logo, a name and an int mth; the accessors are declared
         * before the fields but are plain getters and setters.
         */
        public static class PaymentMethod {
            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMth() {
                return mth;
            }

            public void setMth(int mth) {
                this.mth = mth;
            }

            private String logo;
            private String name;
            private int mth;
        }

        public String getPluginUrl() {
            return pluginUrl;
        }

        public void setPluginUrl(String pluginUrl) {
            this.pluginUrl = pluginUrl;
        }

        public boolean isUsePlugin() {
            return isUsePlugin;
        }

        public void setUsePlugin(boolean usePlugin) {
            isUsePlugin = usePlugin;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this config.
         */
        public List<PaymentMethod> getMethod() {
            return method;
        }

        public void setMethod(List<PaymentMethod> method) {
            this.method = method;
        }


        public String getPluginPackageName() {
            return pluginPackageName;
        }

        public void setPluginPackageName(String pluginPackageName) {
            this.pluginPackageName = pluginPackageName;
        }
    }

    /**
     * Migration section: a URL string and an int status, both stored and returned as given.
     */
    public static class MigrationConfig {
        private String newGameUrl;
        private int status;

        public String getNewGameUrl() {
            return newGameUrl;
        }

        public void setNewGameUrl(String newGameUrl) {
            this.newGameUrl = newGameUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Guest-binding section with the same option type, parse mode and tip text fields as
     * AppTransfer, but without btnLink.
     */
    public static class GuestBind {
        private int btnOptionType;
        private String parseMode;
        private String tipContent;

        public int getBtnOptionType() {
            return btnOptionType;
        }

        public void setBtnOptionType(int btnOptionType) {
            this.btnOptionType = btnOptionType;
        }

        public String getParseMode() {
            return parseMode;
        }

        public void setParseMode(String parseMode) {
            this.parseMode = parseMode;
        }

        public String getTipContent() {
            return tipContent;
        }

        public void setTipContent(String tipContent) {
            this.tipContent = tipContent;
        }
    }

    /**
     * Transfer section holding a link, an int option type, a parse mode and tip text.
     */
    public static class AppTransfer {
        private String btnLink;
        private int btnOptionType;
        private String parseMode;
        private String tipContent;

        public String getBtnLink() {
            return btnLink;
        }

        public void setBtnLink(String btnLink) {
            this.btnLink = btnLink;
        }

        public int getBtnOptionType() {
            return btnOptionType;
        }

        public void setBtnOptionType(int btnOptionType) {
            this.btnOptionType = btnOptionType;
        }

        public String getParseMode() {
            return parseMode;
        }

        public void setParseMode(String parseMode) {
            this.parseMode = parseMode;
        }

        public String getTipContent() {
            return tipContent;
        }

        public void setTipContent(String tipContent) {
            this.tipContent = tipContent;
        }
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public int getLastBuild() {
        return lastBuild;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    /**
     * Plain boolean accessor that stays false until setForceUpdate(true) runs.
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Returns the object stored in the app field; setClient below writes that same field.
     */
    public ClientInfo getClient() {
        return app;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setLastBuild(int lastBuild) {
        this.lastBuild = lastBuild;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setClient(ClientInfo client) {
        this.app = client;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }


    public void setAppTransfer(AppTransfer appTransfer) {
        this.appTransfer = appTransfer;
    }

    public AppTransfer getAppTransfer() {
        return appTransfer;
    }


    public PaymentConfig getPayment() {
        return payment;
    }

    public void setPayment(PaymentConfig payment) {
        this.payment = payment;
    }

    public String getImgUrlPrefix() {
        return imgUrlPrefix;
    }

    public void setImgUrlPrefix(String imgUrlPrefix) {
        this.imgUrlPrefix = imgUrlPrefix;
    }

    public MigrationConfig getMigrationConfig() {
        return migrationConfig;
    }

    public void setMigrationConfig(MigrationConfig migrationConfig) {
        this.migrationConfig = migrationConfig;
    }

    public GuestBind getGuestBind() {
        return guestBind;
    }

    public void setGuestBind(GuestBind guestBind) {
        this.guestBind = guestBind;
    }

    public String getCustServAcc() {
        return custServAcc;
    }

    public void setCustServAcc(String custServAcc) {
        this.custServAcc = custServAcc;
    }
}
