package unnamed;

/**
 * The PCP confirmation status that the server answers. The same constants as
 * AnalysisPresenter.PcpStatus, which is still on the exclusion list: join the two when it comes off.
 */
public final class PcpConfirmation {
    public enum PcpStatus {
        PENDING,
        UNKNOWN,
        SKIPPED,
        CONFIRMED,
        UNCONFIRMED,
        NOPCP
    }
}
