/*
 * Provider that supplies the HistoryModule's ResultHistoryViewFactory, creating and caching it in
 * the module on first use. Each call fetches all five dependencies from their providers, even when
 * a cached factory is returned. When none is cached, a ResultHistoryViewFactoryEmpty is built by
 * reflection through its five-argument constructor and stored in module.resultHistoryViewFactory.
 * Later calls on any provider sharing that module reuse the stored factory.
 */
package unnamed;

import android.content.Context;

import io.healthy.dip.history.ResultHistoryViewFactory;
import io.healthy.dip.history.ResultHistoryViewFactoryEmpty;

import java.util.Objects;

import javax.inject.Provider;

public final class ResultHistoryViewFactoryProvider implements Provider
{
    public final Provider<AnalyticsLogger> analyticsProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AppUtils> appUtilsProvider;
    public final HistoryModule module;
    public final Provider<PreferencesStore> preferencesProvider;
    public final Provider<ResultHistory> resultHistoryProvider;
    
    public ResultHistoryViewFactoryProvider(final HistoryModule module, final Provider<AnalyticsLogger> analyticsProvider, final Provider<Context> contextProvider, final Provider<AppUtils> appUtilsProvider, final Provider<PreferencesStore> preferencesProvider, final Provider<ResultHistory> resultHistoryProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
        this.appUtilsProvider = appUtilsProvider;
        this.preferencesProvider = preferencesProvider;
        this.resultHistoryProvider = resultHistoryProvider;
    }
    
    @Override
    public Object get() {
        final HistoryModule module = this.module;
        final AnalyticsLogger analyticsLogger = this.analyticsProvider.get();
        final Context context = this.contextProvider.get();
        final AppUtils appUtils = this.appUtilsProvider.get();
        final PreferencesStore preferencesStore = this.preferencesProvider.get();
        final ResultHistory resultHistory = this.resultHistoryProvider.get();
        ResultHistoryViewFactory factory;
        // Assignment and test in one step: factory takes the cached value and is built only if
        // that is null.
        if ((factory = module.resultHistoryViewFactory) == null) {
            try {
                // The constructor is looked up by these exact parameter types in this order; a
                // mismatch throws NoSuchMethodException, which the catch below handles.
                factory = (ResultHistoryViewFactory)Class.forName(ResultHistoryViewFactoryEmpty.class.getName()).getConstructor(AnalyticsLogger.class, Context.class, AppUtils.class, PreferencesStore.class, ResultHistory.class).newInstance(analyticsLogger, context, appUtils, preferencesStore, resultHistory);
                module.resultHistoryViewFactory = factory;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // After any reflection failure the stack trace is printed and the module field is
                // read again. If it is still null, the check below throws NullPointerException
                // with the given message.
                factory = module.resultHistoryViewFactory;
            }
        }
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
