package io.healthy.dip.history;

import android.content.Context;

import unnamed.AnalyticsLogger;
import unnamed.AppUtils;
import unnamed.PreferencesStore;
import unnamed.ResultHistory;

/** The app without history screens: a factory that makes no views. */
public class ResultHistoryViewFactoryEmpty implements ResultHistoryViewFactory {
    public ResultHistoryViewFactoryEmpty(AnalyticsLogger analytics, Context context, AppUtils appUtils,
                                         PreferencesStore preferences, ResultHistory history) {
    }
}
