/*
 * Carries a JSON string together with a flag telling whether maintenance is in effect.
 */
package jp.cylevia.teachme_biz.controller.browse;

public class MaintenanceEvent {
    public String json;
    public boolean isMaintenance;

    public MaintenanceEvent(String json, boolean isMaintenance) {
        this.json = json;
        this.isMaintenance = isMaintenance;
    }
}
