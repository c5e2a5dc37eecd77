/*
 * Builds the app's shared objects once, in dependency order, and exposes each through a Provider.
 * Every lambda provider returns the same instance on every get. The preferences store is made
 * first because Server, AppUtils, OrderCache, OrderFlowTimer and PatchValueResolver take it. The
 * file store goes directly to OrderCache and, through its provider, to the result history.
 * resultHistoryProvider is the one provider that is not a fixed lambda.
 */
package unnamed;

import android.content.Context;

import io.healthy.dip.core.Server;

import javax.inject.Provider;

/**
 * The app's shared objects, made once and handed out through their providers.
 */
public final class AppComponentImpl {
    /** The host setting: the base URL that the hosts named in the code are sent to (Server). */
    public static final String BACKEND_PROPERTY = "dip.backend";

    public final Provider<PreferencesStore> preferencesProvider;
    public final Provider<Server> serverProvider;
    public final Provider<JsonFileStore> jsonFileStoreProvider;
    public final Provider<AppUtils> appUtilsProvider;
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    public final Provider<CampaignLogger> campaignLoggerProvider;
    public final Provider<OrderCache> orderCacheProvider;
    public final Provider<OrderFlowTimer> orderFlowTimerProvider;
    public final Provider<AudioPlayer> audioPlayerProvider;
    public final Provider<PatchValueResolver> patchValueResolverProvider;
    /** The stored results (resultHistory.json), read anew at each get. */
    public final Provider<ResultHistory> resultHistoryProvider;

    public AppComponentImpl(Context context) {
        // One private preferences file named "dip" backs every object given this store.
        PreferencesStore preferences = new PreferencesStore(context.getSharedPreferences("dip", Context.MODE_PRIVATE));
        // System.getProperty returns null when the property is not set.
        Server server = new Server(preferences, System.getProperty(BACKEND_PROPERTY));
        // The file store works in the app's private files directory.
        JsonFileStore fileStore = new JsonFileStore(context.getFilesDir());
        AppUtils appUtils = new AppUtils(context, preferences);
        AnalyticsLogger analytics = new AnalyticsLogger(new AnalyticsSession(context));
        CampaignLogger campaign = new CampaignRecorder();
        OrderCache orderCache = new OrderCache(analytics, fileStore, preferences, new ChatDependenciesFactory());
        OrderFlowTimer orderFlowTimer = new OrderFlowTimer(new CountdownTimer(), orderCache, preferences);
        AudioPlayer audioPlayer = new AudioPlayer(context);
        PatchValueResolver patchValueResolver = new PatchValueResolver(new TextFormatter(context), preferences);
        // The providers are assigned only after every object exists. Each lambda captures one
        // instance, so repeated gets never build a new one.
        preferencesProvider = () -> preferences;
        serverProvider = () -> server;
        jsonFileStoreProvider = () -> fileStore;
        appUtilsProvider = () -> appUtils;
        analyticsLoggerProvider = () -> analytics;
        campaignLoggerProvider = () -> campaign;
        orderCacheProvider = () -> orderCache;
        orderFlowTimerProvider = () -> orderFlowTimer;
        audioPlayerProvider = () -> audioPlayer;
        patchValueResolverProvider = () -> patchValueResolver;
        // Takes the file store's provider rather than the store itself.
        resultHistoryProvider = new ModelWrapperProvider(jsonFileStoreProvider);
    }
}
