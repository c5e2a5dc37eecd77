package unnamed;

import java.util.List;

/** The patch results of one test and when they were made. */
public final class UrineResult {
    public final List<PatchResultParser> patchResults;
    public final long createdAt;

    public UrineResult(List<PatchResultParser> patchResults, long createdAt) {
        this.patchResults = patchResults;
        this.createdAt = createdAt;
    }
}
