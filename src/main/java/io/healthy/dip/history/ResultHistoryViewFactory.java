package io.healthy.dip.history;

/** Makes the views of the result history (ResultHistoryViewFactoryProvider builds the app's one). */
public interface ResultHistoryViewFactory {
}
