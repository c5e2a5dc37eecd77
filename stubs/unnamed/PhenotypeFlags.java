// Stand-in for the phenotype flag holders of Play services measurement (play-services-measurement, not
// served). Each holder reads one flag: the value committed for its key to this process (`COMMITTED`,
// what a flag sync from Play services would deliver), else its default. The classes after it are the
// holders under the names the copies call.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PhenotypeFlags implements Supplier<PhenotypeFlags> {
    public static final Map<String, Object> COMMITTED = new ConcurrentHashMap<>();
    public final String key;
    private final Object defaultValue;

    PhenotypeFlags(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public PhenotypeFlags get() {
        return this;
    }

    public Object value() {
        Object value = COMMITTED.get(key);
        return value != null ? value : defaultValue;
    }

    public Object readValue() { return value(); }
    public Object getValue() { return value(); }
    public Object getCount() { return value(); }
    public Object getInterval() { return value(); }
    public long getLong() { return ((Number) value()).longValue(); }
    public long getExperimentValue() { return getLong(); }
}

final class ConfigServerImpl {
    static final Supplier<PhenotypeFlags> PROVIDER = new PhenotypeFlags("measurement.upload.batch_bytes", 65536L);
}

final class ExperimentFlags {
    static final Supplier<PhenotypeFlags> INSTANCE = new PhenotypeFlags("measurement.upload.batch_events", 1000L);
}

final class IntervalFlags {
    static final IntervalFlags INSTANCE = new IntervalFlags();
    final Supplier<PhenotypeFlags> holder = new PhenotypeFlags("measurement.ad_id.cache_millis", 900000L);
}

final class FeatureFlags {
    static final Supplier<PhenotypeFlags> INSTANCE = new PhenotypeFlags("measurement.default_long", 0L);
}

final class FeatureFlagsHolder {
    static final Supplier<PhenotypeFlags> holder = new PhenotypeFlags("measurement.feature_long", 0L);
}

final class FeatureCountFlagsHolder {
    static final Supplier<PhenotypeFlags> holder = new PhenotypeFlags("measurement.feature_count", 0L);
}

final class ConfigHolder {
    static final ConfigHolder instance = new ConfigHolder();
    final Supplier<PhenotypeFlags> supplier = new PhenotypeFlags("measurement.consent.service", true);
}

final class ThreadGuard {
    static final Supplier<PhenotypeFlags> instance = new PhenotypeFlags("measurement.consent.app_instance_id", true);

    /** Reads the flag, so that its holder is loaded before the flags beside it are. */
    static Object check() {
        return instance.get().value();
    }
}

final class ConsentFlagLoader {
    static Object load() {
        return ConfigHolder.instance.supplier.get().value();
    }
}

final class FlagPreload {
    static final Supplier<PhenotypeFlags> instance = new PhenotypeFlags("measurement.engagement.flags", true);

    static Object ensureLoaded() {
        return instance.get().value();
    }
}
