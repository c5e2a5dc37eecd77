package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One exam being analysed and sent: the order it belongs to, the algorithm's result and the
 * result items the server sent back.
 */
public class AnalysisSession extends StoredOrder {
    public volatile AnalysisResult result;
    public volatile List<ResultItem> resultItems = new ArrayList<>();
    /** Set once the presenter has dealt with the session's outcome (AnalysisService.clearOrder). */
    public volatile boolean processed;

    public AnalysisSession(String id) {
        super(id, ServiceState.QUEUED);
    }
}
