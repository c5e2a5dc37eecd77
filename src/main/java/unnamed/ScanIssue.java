package unnamed;

/**
 * A problem the scan flow's screen reports (ScanPresenter.View.showError).
 */
public enum ScanIssue {
}
