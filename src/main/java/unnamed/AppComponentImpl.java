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

    public AppComponentImpl(Context context) {
        PreferencesStore preferences = new PreferencesStore(context.getSharedPreferences("dip", Context.MODE_PRIVATE));
        Server server = new Server(preferences, System.getProperty(BACKEND_PROPERTY));
        JsonFileStore fileStore = new JsonFileStore(context.getFilesDir());
        AppUtils appUtils = new AppUtils(context, preferences);
        AnalyticsLogger analytics = new AnalyticsLogger(new AnalyticsSession(context));
        CampaignLogger campaign = new CampaignRecorder();
        preferencesProvider = () -> preferences;
        serverProvider = () -> server;
        jsonFileStoreProvider = () -> fileStore;
        appUtilsProvider = () -> appUtils;
        analyticsLoggerProvider = () -> analytics;
        campaignLoggerProvider = () -> campaign;
    }
}
