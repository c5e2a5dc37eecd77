package unnamed;

import android.content.Context;

import io.healthy.dip.history.ResultHistoryViewFactory;
import io.healthy.dip.history.ResultHistoryViewFactoryEmpty;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Returns the factory cached on the module, building a ResultHistoryViewFactoryEmpty on first use
 * and storing it back so later calls reuse it.
 */
public final class ResultHistoryViewFactoryProvider implements Provider
{
    public final Provider<AnalyticsLogger> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AppUtils> dataProvider;
    public final HistoryModule module;
    public final Provider<PreferencesStore> settingsProvider;
    public final Provider<ResultHistory> storageProvider;
    
    public ResultHistoryViewFactoryProvider(final HistoryModule module, final Provider<AnalyticsLogger> configProvider, final Provider<Context> contextProvider, final Provider<AppUtils> dataProvider, final Provider<PreferencesStore> settingsProvider, final Provider<ResultHistory> storageProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
    }
    
    @Override
    public Object get() {
        final HistoryModule module = this.module;
        final AnalyticsLogger analyticsLogger = this.configProvider.get();
        final Context context = this.contextProvider.get();
        final AppUtils appUtils = this.dataProvider.get();
        final PreferencesStore preferencesStore = this.settingsProvider.get();
        final ResultHistory resultHistory = this.storageProvider.get();
        ResultHistoryViewFactory factory;
        // A new factory is built only while the module field is still null; once set, every call
        // returns that same instance.
        if ((factory = module.resultHistoryViewFactory) == null) {
            try {
                // The argument order of newInstance must match the getConstructor parameter list,
                // or the lookup or call throws and lands in the catch below.
                factory = (ResultHistoryViewFactory)Class.forName(ResultHistoryViewFactoryEmpty.class.getName()).getConstructor(AnalyticsLogger.class, Context.class, AppUtils.class, PreferencesStore.class, ResultHistory.class).newInstance(analyticsLogger, context, appUtils, preferencesStore, resultHistory);
                module.resultHistoryViewFactory = factory;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // On failure the trace is printed and the module field is read again; if it is
                // still null, requireNonNull below throws.
                factory = module.resultHistoryViewFactory;
            }
        }
        Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }
}
