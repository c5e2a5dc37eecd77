/*
 * Converts a numeric code into the matching NetworkType constant for protobuf enum parsing; codes
 * -1 through 17 each map to one constant, and any other number yields null.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * Maps an integer network type code to a NetworkConnectionInfo.NetworkType constant.
 */
public final class NetworkTypeMapper implements Internal.EnumLiteMap<NetworkConnectionInfo.NetworkType> {
    @Override
    public final NetworkConnectionInfo.NetworkType findValueByNumber(int number) {
        NetworkConnectionInfo.NetworkType networkType;
        // Codes follow the constants in numeric order; -1 maps to NONE and returns directly
        // instead of going through the shared variable, which gives the same result.
        switch (number) {
            // A new constant needs its own case here, since any code without a case falls through
            // to the null default.
            case -1:
                return NetworkConnectionInfo.NetworkType.NONE;
            case 0:
                networkType = NetworkConnectionInfo.NetworkType.MOBILE;
                break;
            case 1:
                networkType = NetworkConnectionInfo.NetworkType.WIFI;
                break;
            case 2:
                networkType = NetworkConnectionInfo.NetworkType.MOBILE_MMS;
                break;
            case 3:
                networkType = NetworkConnectionInfo.NetworkType.MOBILE_SUPL;
                break;
            case 4:
                networkType = NetworkConnectionInfo.NetworkType.MOBILE_DUN;
                break;
            case 5:
                networkType = NetworkConnectionInfo.NetworkType.MOBILE_HIPRI;
                break;
            case 6:
                networkType = NetworkConnectionInfo.NetworkType.WIMAX;
                break;
            case 7:
                networkType = NetworkConnectionInfo.NetworkType.BLUETOOTH;
                break;
            case 8:
                networkType = NetworkConnectionInfo.NetworkType.DUMMY;
                break;
            case 9:
                networkType = NetworkConnectionInfo.NetworkType.ETHERNET;
                break;
            case 10:
                networkType = NetworkConnectionInfo.NetworkType.MOBILE_FOTA;
                break;
            case 11:
                networkType = NetworkConnectionInfo.NetworkType.MOBILE_IMS;
                break;
            case 12:
                networkType = NetworkConnectionInfo.NetworkType.MOBILE_CBS;
                break;
            case 13:
                networkType = NetworkConnectionInfo.NetworkType.WIFI_P2P;
                break;
            case 14:
                networkType = NetworkConnectionInfo.NetworkType.MOBILE_IA;
                break;
            case 15:
                networkType = NetworkConnectionInfo.NetworkType.MOBILE_EMERGENCY;
                break;
            case 16:
                networkType = NetworkConnectionInfo.NetworkType.PROXY;
                break;
            case 17:
                networkType = NetworkConnectionInfo.NetworkType.VPN;
                break;
            default:
                // Null is the EnumLiteMap signal for an unrecognized number; for example, 18 or -2
                // returns null.
                networkType = null;
                break;
        }
        return networkType;
    }
}
