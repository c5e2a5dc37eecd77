package unnamed;

/**
 * Maps an integer network type code to an in0.c constant.
 */
public final class NetworkTypeMapper implements ek0 {
    @Override // unnamed.ek0
    public final dk0 n(int i) {
        in0.c networkType;
        switch (i) {
            // -1 returns directly and is the only code mapped to NONE. Every other case falls
            // through to the single return.
            case -1:
                return in0.c.NONE;
            case 0:
                networkType = in0.c.MOBILE;
                break;
            case 1:
                networkType = in0.c.WIFI;
                break;
            case 2:
                networkType = in0.c.MOBILE_MMS;
                break;
            case 3:
                networkType = in0.c.MOBILE_SUPL;
                break;
            case 4:
                networkType = in0.c.MOBILE_DUN;
                break;
            case 5:
                networkType = in0.c.MOBILE_HIPRI;
                break;
            case 6:
                networkType = in0.c.WIMAX;
                break;
            case 7:
                networkType = in0.c.BLUETOOTH;
                break;
            case 8:
                networkType = in0.c.DUMMY;
                break;
            case 9:
                networkType = in0.c.ETHERNET;
                break;
            case 10:
                networkType = in0.c.MOBILE_FOTA;
                break;
            case 11:
                networkType = in0.c.MOBILE_IMS;
                break;
            case 12:
                networkType = in0.c.MOBILE_CBS;
                break;
            case 13:
                networkType = in0.c.WIFI_P2P;
                break;
            case 14:
                networkType = in0.c.MOBILE_IA;
                break;
            case 15:
                networkType = in0.c.MOBILE_EMERGENCY;
                break;
            case 16:
                networkType = in0.c.PROXY;
                break;
            case 17:
                networkType = in0.c.VPN;
                break;
            default:
                networkType = null;
                break;
        }
        return networkType;
    }
}
