package unnamed;

import com.google.protobuf.Internal;

/**
 * Stand-in for the protobuf-lite network-connection message of the data-transport CCT backend: only
 * its network type enum, numbered as NetworkTypeMapper (the enum's EnumLiteMap) reads it (NONE -1,
 * then the ConnectivityManager.TYPE_* values 0 to 17). The served transport-backend-cct 2.3.3 has the
 * names, but its NetworkType is no Internal.EnumLite (numbered by getValue()), so it cannot be the
 * mapper's type; 2.1.0's protobuf enum (cct.a.zzu.zzc) has only minified constant names.
 */
public final class NetworkConnectionInfo {
    private NetworkConnectionInfo() {
    }

    public enum NetworkType implements Internal.EnumLite {
        NONE(-1), MOBILE(0), WIFI(1), MOBILE_MMS(2), MOBILE_SUPL(3), MOBILE_DUN(4), MOBILE_HIPRI(5),
        WIMAX(6), BLUETOOTH(7), DUMMY(8), ETHERNET(9), MOBILE_FOTA(10), MOBILE_IMS(11), MOBILE_CBS(12),
        WIFI_P2P(13), MOBILE_IA(14), MOBILE_EMERGENCY(15), PROXY(16), VPN(17);

        private final int number;

        NetworkType(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }
    }
}
