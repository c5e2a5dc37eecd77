/*
 * Declares one callback that logs a campaign event chosen from a fixed two-value enum.
 */
package unnamed;

public interface CampaignLogger {
    enum CampaignEvent {
        RESULTS("results"),
        SYMPTOMS_AFTER_ANALYZE("Symptoms after analyze");

        CampaignEvent(String event) {
        }
    }

    void logCampaignEvent(CampaignEvent event);

}
