/*
 * Plain holder pairing a migration code string with an int status; the code is null and the status
 * 0 until set.
 */
package ai.amuse.game.sdk.bean;

public class MigrationCodeInfo {

    private String migrationCode;
    private int status;

    public String getMigrationCode() {
        return migrationCode;
    }

    public void setMigrationCode(String migrationCode) {
        this.migrationCode = migrationCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
