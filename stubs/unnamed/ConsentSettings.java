// Stand-in for the Play services measurement consent settings (play-services-measurement, not served):
// ad storage and analytics storage, each granted, denied or unset, written "G1" + one character each
// ('1' granted, '0' denied, '-' unset). Unset counts as allowed.
package unnamed;

import java.util.Objects;

public final class ConsentSettings {
    private final Boolean adStorage, analyticsStorage;

    private ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    public static ConsentSettings fromString(String value) {
        if (value == null || value.length() < 4 || !value.startsWith("G1")) {
            return new ConsentSettings(null, null);
        }
        return new ConsentSettings(parse(value.charAt(2)), parse(value.charAt(3)));
    }

    private static Boolean parse(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }

    private static char format(Boolean granted) {
        return granted == null ? '-' : granted ? '1' : '0';
    }

    public boolean differsFrom(ConsentSettings other) {
        return other == null || !Objects.equals(adStorage, other.adStorage)
                || !Objects.equals(analyticsStorage, other.analyticsStorage);
    }

    public boolean isAnalyticsStorageAllowed() {
        return !Boolean.FALSE.equals(analyticsStorage);
    }

    public boolean isAdStorageGranted() {
        return !Boolean.FALSE.equals(adStorage);
    }

    @Override
    public String toString() {
        return "G1" + format(adStorage) + format(analyticsStorage);
    }
}
