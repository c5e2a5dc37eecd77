package unnamed;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services auth's sign-in status callback (not served): completes the call with the Status the service answers. */
public final class StatusCallback {
    private final StatusApiCall call;

    public StatusCallback(StatusApiCall call) {
        this.call = call;
    }

    public void onStatus(Status status) {
        call.setResult(status);
    }
}
