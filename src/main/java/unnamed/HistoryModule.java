package unnamed;

import io.healthy.dip.history.ResultHistoryViewFactory;

/** The history objects that ResultHistoryViewFactoryProvider builds once. */
public final class HistoryModule {
    public ResultHistoryViewFactory resultHistoryViewFactory;
}
