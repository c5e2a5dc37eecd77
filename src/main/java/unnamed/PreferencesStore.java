/*
 * Each method reads or writes a single key of the injected SharedPreferences. Reads fall back to a
 * fixed default when the key is absent: null for the auth token, partner and current order, "" for
 * display name and hostname, true for sound, "default" for tone mapping, 0 for the order count and
 * false for the remaining flags. Writes go through edit().apply(), which updates the in-memory
 * values at once and saves to disk asynchronously.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The app's settings and session values, kept in one SharedPreferences.
 */
public class PreferencesStore {
    public final SharedPreferences sharedPreferences;

    public PreferencesStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /** The stored Authorization header value, "JWT <token>", or null. */
    public String getAuthToken() {
        return sharedPreferences.getString("authToken", null);
    }

    public void setAuthToken(String authToken) {
        sharedPreferences.edit().putString("authToken", authToken).apply();
    }

    public String getPartner() {
        return sharedPreferences.getString("partner", null);
    }

    public void setPatientId(String patientId) {
        sharedPreferences.edit().putString("patientId", patientId).apply();
    }

    public String getCurrentOrderId() {
        return sharedPreferences.getString("currentOrderId", null);
    }

    /** The order whose exam the analysis takes (written when the scan hands it on). */
    public void setCurrentOrderId(String orderId) {
        sharedPreferences.edit().putString("currentOrderId", orderId).apply();
    }

    /**
     * The key is removed rather than overwritten, so getCurrentOrderId falls back to its null
     * default.
     */
    public void clearCurrentOrder() {
        sharedPreferences.edit().remove("currentOrderId").apply();
    }

    public boolean isPcpEnabled() {
        return sharedPreferences.getBoolean("pcpEnabled", false);
    }

    public String getDisplayName() {
        return sharedPreferences.getString("displayName", "");
    }

    public String getHostname() {
        return sharedPreferences.getString("hostname", "");
    }

    public boolean isSoundEnabled() {
        // The key is capitalised "Sound", unlike the other keys, and sound counts as on until
        // something stores false under it.
        return sharedPreferences.getBoolean("Sound", true);
    }

    /** True once the order timer has run out (setTimedOut). */
    public boolean isExpired() {
        return sharedPreferences.getBoolean("timedOut", false);
    }

    public void setTimedOut(boolean timedOut) {
        sharedPreferences.edit().putBoolean("timedOut", timedOut).apply();
    }

    public boolean isLegacyMode() {
        // Stored under "legacyCamera", so the key differs from the method name.
        return sharedPreferences.getBoolean("legacyCamera", false);
    }

    public String getToneMappingMode() {
        // Returns the literal "default" when no tone-mapping mode has been stored.
        return sharedPreferences.getString("camera2ApiToneMapping", "default");
    }

    public void setOrderFlag(boolean flag) {
        sharedPreferences.edit().putBoolean("orderFlag", flag).apply();
    }

    public int getSuccessfulOrderCount() {
        return sharedPreferences.getInt("successfulOrderCount", 0);
    }

    public boolean isMultipleKitsEnabled() {
        return sharedPreferences.getBoolean("multipleKits", false);
    }
}
