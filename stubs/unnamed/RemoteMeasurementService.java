// Stand-in for the Play services measurement service interface (play-services-measurement, not
// served). The analytics service isn't rebuilt: this records each call in `received` and answers with
// what it holds (an app instance id made once per app, the user properties in `userProperties`).
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkg;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RemoteMeasurementService {
    public final List<Object> received = Collections.synchronizedList(new ArrayList<>());
    public final List<zzkg> userProperties = new ArrayList<>();
    private final Map<String, String> appInstanceIds = new HashMap<>();

    public void sendAppLaunch(zzp metadata) throws RemoteException {
        received.add(metadata);
    }

    public void sendConsentSettings(zzp metadata) throws RemoteException {
        received.add(metadata);
    }

    public List<zzkg> getUserProperties(String appId, String origin, boolean includeInternal, zzp metadata)
            throws RemoteException {
        received.add(metadata);
        return new ArrayList<>(userProperties);
    }

    public synchronized String getAppInstanceId(zzp metadata) throws RemoteException {
        received.add(metadata);
        String id = appInstanceIds.get(metadata.e);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            appInstanceIds.put(metadata.e, id);
        }
        return id;
    }

    public void setCurrentScreen(long id, String name, String screenClass, String packageName)
            throws RemoteException {
        received.add(new ListItemSnapshot(name, screenClass, id));
    }

    /** Takes an event to bundle; this stand-in keeps it and gives back no bundled bytes. */
    public byte[] bundleEvent(zzas event, String appId) throws RemoteException {
        received.add(event);
        return new byte[0];
    }
}
