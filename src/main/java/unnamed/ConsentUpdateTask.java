/*
 * Applies a package's consent string on the measurement service's worker thread. When run, it
 * initialises the service. If the consent flag is on, it parses metadata.z into ConsentSettings
 * and stores them for package metadata.e. It calls handleConsentChange only when the new settings
 * differ from those stored before.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzp;

public final class ConsentUpdateTask implements Runnable {
    public final zzp metadata;
    public final MeasurementBinder binder;

    public ConsentUpdateTask(MeasurementBinder binder, zzp metadata) {
        this.binder = binder;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        this.binder.service.ensureInitialized();
        MeasurementService service = this.binder.service;
        zzp metadata = this.metadata;
        ConsentFlagLoader.load();
        // Consent is only stored and applied while the consent flag is enabled
        if (service.host.config.getBoolean(null, ConfigFlags.CONSENT_FLAG)) {
            service.host.getScheduler().checkOnWorkerThread();
            service.checkReady();
            // An empty package name fails here, before any settings are read or written.
            Preconditions.checkNotEmpty(metadata.e);
            ConsentSettings newSettings = ConsentSettings.fromString(metadata.z);
            // Fetched before setConsentSettings overwrites it, so differsFrom compares against the
            // earlier value.
            ConsentSettings oldSettings = service.getConsentSettings(metadata.e);
            service.host.getLogger().verbose.log("Setting consent, package, consent", metadata.e, newSettings);
            service.setConsentSettings(metadata.e, newSettings);
            if (newSettings.differsFrom(oldSettings)) {
                service.handleConsentChange(metadata);
            }
        }
    }
}
