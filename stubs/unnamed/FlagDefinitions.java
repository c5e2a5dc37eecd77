// Stand-in for the Play services measurement flag definitions (play-services-measurement, not served):
// the flags the copies read, with their defaults and, where a copy supplies one, their supplier.
package unnamed;

public final class FlagDefinitions {
    public static final ConfigFlag<Boolean> ENABLED_FLAG = flag("measurement.resume.reset_engagement_first", true, null);
    public static final ConfigFlag<Boolean> consentFlag = flag("measurement.consent.app_instance_id", true, ClockProvider.INSTANCE);
    public static final ConfigFlag<Boolean> adIdConsentCheck = flag("measurement.consent.ad_id", true, null);
    public static final ConfigFlag<Long> adIdCacheDuration = flag("measurement.ad_id.cache_millis", 900000L, IntervalSupplier.instance);
    public static final ConfigFlag<String> CONFIG_VALUE = flag("measurement.config.value", "", null);
    public static final ConfigFlag<Integer> maxBatchBytes = flag("measurement.upload.batch_bytes", 65536, ConfigIntSupplier.INSTANCE);
    public static final ConfigFlag<Integer> maxBatchEvents = flag("measurement.upload.batch_events", 1000, ExperimentFlagSupplier.instance);
    public static final ConfigFlag<Long> defaultFlag = flag("measurement.default_long", 0L, LongFlagSupplier.instance);
    public static final ConfigFlag<Boolean> ENGAGEMENT_REQUIRES_ENABLED = flag("measurement.engagement.requires_enabled", false, null);
    public static final ConfigFlag<Boolean> SKIP_FIRST_RUN_ENGAGEMENT = flag("measurement.engagement.skip_first_run", false, null);

    static <V> ConfigFlag<V> flag(String key, V defaultValue, Supplier<?> source) {
        return new ConfigFlag<>(key, defaultValue, source);
    }
}

/** More flag definitions, under the names the copies use for them. */
final class ConfigFlags {
    static final ConfigFlag<Boolean> CONSENT_FLAG = FlagDefinitions.flag("measurement.consent.service", true, ConfigProvider.INSTANCE);
    static final ConfigFlag<Long> LONG_FLAG = FlagDefinitions.flag("measurement.feature_long", 0L, ValueSupplier.INSTANCE);
    static final ConfigFlag<Long> longFlag = FlagDefinitions.flag("measurement.config_long", 65536L, ConfigLongSupplier.INSTANCE);
    static final ConfigFlag<Long> numericFlag = FlagDefinitions.flag("measurement.shared_long", 0L, ConfigValueProvider.INSTANCE);
}

final class FlagDefaults {
    static final ConfigFlag<Long> longFlag = FlagDefinitions.flag("measurement.shared_long_default", 0L, FeatureFlagProvider.INSTANCE);
}
