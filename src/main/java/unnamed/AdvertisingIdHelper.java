/*
 * Supplies the device advertising ID and its limit-ad-tracking flag, caching both in fields until
 * a refresh time on the elapsed-realtime clock, and can return a hexadecimal digest of the ID.
 * getAdIdInfo puts a consent gate in front of fetchAdIdInfo, and getHashedAdId hashes the ID that
 * fetchAdIdInfo returns, so these reads share one cache.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

public final class AdvertisingIdHelper extends MeasurementComponent {

    /**
     * Elapsed-realtime millis before which the cached adId is returned without a new lookup; it is
     * set before each lookup, so a failed lookup is also cached for the full duration.
     */
    public long refreshAfter;
    public String adId;
    public boolean limitAdTracking;

    public AdvertisingIdHelper(MeasurementService measurementService) {
        super(measurementService);
    }

    public final Pair<String, Boolean> getAdIdInfo(String key, ConsentSettings consentSettings) {
        ThreadGuard.check();
        // With the flag on and ad storage not granted, callers get an empty ID and false without
        // the cache being read or refreshed.
        if (this.host.config.getBoolean(null, FlagDefinitions.adIdConsentCheck)) {
            if (!consentSettings.isAdStorageGranted()) {
                return new Pair<>("", Boolean.FALSE);
            }
        }
        return fetchAdIdInfo(key);
    }

    @Deprecated
    public final Pair<String, Boolean> fetchAdIdInfo(String key) {
        ensureInitialized();
        long now = SystemClock.elapsedRealtime();
        String result = this.adId;
        if (result != null && now < this.refreshAfter) {
            return new Pair<>(result, Boolean.valueOf(this.limitAdTracking));
        }
        this.refreshAfter = now + this.host.config.getLong(key, FlagDefinitions.adIdCacheDuration);
        // The version-check skip is switched off again after the lookup, whether it returned or
        // threw an Exception.
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this.host.context);
            // When info is null the previous adId and flag are kept, with the ID falling back to
            // an empty string only if none was stored before.
            if (info != null) {
                this.adId = info.getId();
                this.limitAdTracking = info.isLimitAdTrackingEnabled();
            }
            if (this.adId == null) {
                this.adId = "";
            }
        } catch (Exception e) {
            // On failure the ID becomes empty but limitAdTracking keeps its previous value.
            this.host.logger().error.log("Unable to get advertising id", e);
            this.adId = "";
        }
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
        return new Pair<>(this.adId, Boolean.valueOf(this.limitAdTracking));
    }

    @Deprecated
    public final String getHashedAdId(String key) {
        ensureInitialized();
        String id = fetchAdIdInfo(key).first;
        MessageDigest digest = MeasurementUtils.getDigest();
        if (digest == null) {
            return null;
        }
        // BigInteger(1, ...) reads the digest as unsigned, and %032X prints it as uppercase hex
        // left-padded with zeros to at least 32 digits, so leading zero bytes are kept within that
        // width.
        return String.format(Locale.US, "%032X", new Object[]{new BigInteger(1, digest.digest(id.getBytes()))});
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
