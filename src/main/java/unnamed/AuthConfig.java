/*
 * Holds one fixed authentication settings object, built at class load, that pairs phone validation
 * options with PIN-code validation options.
 */
package unnamed;

import io.healthy.dip.authentication.AuthSettings;

public final class AuthConfig {
    public static final AuthSettings SETTINGS = new AuthSettings(
            new AuthSettings.PhoneValidationSettings(R.string.set_id_text, false, null, R.drawable.dip_logo, null, false, 54),
            new AuthSettings.PincodeValidationSettings(R.string.set_your_pin, false, 2)
    );
}
