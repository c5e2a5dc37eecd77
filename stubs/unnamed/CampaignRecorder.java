// Stand-in for the marketing/campaign attribution SDK behind CampaignLogger: it records the
// campaign events in order instead of reporting them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CampaignRecorder implements CampaignLogger {
    public final List<CampaignEvent> events = new ArrayList<>();

    @Override
    public void logCampaignEvent(CampaignEvent event) {
        events.add(event);
    }
}
