package io.healthy.dip.authentication;

/**
 * Settings of the sign-in screens: the phone screen's and the PIN screen's.
 */
public final class AuthSettings {
    public final PhoneValidationSettings phone;
    public final PincodeValidationSettings pincode;

    public AuthSettings(PhoneValidationSettings phone, PincodeValidationSettings pincode) {
        this.phone = phone;
        this.pincode = pincode;
    }

    /** The phone screen's title and logo; the other values are not read by the app. */
    public static final class PhoneValidationSettings {
        public final int titleRes;
        public final int logoRes;

        public PhoneValidationSettings(int titleRes, boolean flag, Integer extraRes, int logoRes, Object extra,
                                       boolean secondFlag, int number) {
            this.titleRes = titleRes;
            this.logoRes = logoRes;
        }
    }

    /** The PIN screen's title; the other values are not read by the app. */
    public static final class PincodeValidationSettings {
        public final int titleRes;

        public PincodeValidationSettings(int titleRes, boolean flag, int number) {
            this.titleRes = titleRes;
        }
    }
}
