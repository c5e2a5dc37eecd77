/*
 * Robolectric tests for a clearcut log call and for three module version policies. The log call is
 * built around a message producer that always throws. It is checked for the failure Status it
 * delivers through its result callback and for refusing a success status as a failure. The version
 * policies are fed local and remote version numbers by the Versions stub, and choose returns the
 * selection each one makes. Results that show up only on the main looper are flushed by idling it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;
import com.google.android.gms.internal.clearcut.zzha;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Play services API plumbing copies: a status call completing with its Status, and the dynamite version policies. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesApiTest {
    /**
     * The event's producer throws whenever its bytes are asked for. The client has the Clearcut
     * API added but is never connected.
     */
    private static ClearcutLogTask failingLogCall() {
        ClearcutLogger.zzb producer = new ClearcutLogger.zzb() {
            public byte[] zza() {
                throw new IllegalStateException("no extension");
            }
        };
        zze event = new zze(null, new zzha(), producer, null, null, null, null, null, null, true);
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(ClearcutLogger.API).build();
        return new ClearcutLogTask(event, client);
    }

    @Test
    public void logCallWhoseProducerFailsCompletesWithItsFailureStatus() throws Exception {
        ClearcutLogTask call = failingLogCall();
        // The failure is not thrown from doExecute; it is stored as the call's result and
        // delivered later.
        call.doExecute(null);
        final List<Status> delivered = new ArrayList<>();
        call.setResultCallback(new ResultCallback<Status>() {
            public void onResult(Status status) {
                delivered.add(status);
            }
        });
        // The result callback runs through the main looper, so idling it delivers the status
        // exactly once.
        ShadowLooper.idleMainLooper();
        assertEquals(1, delivered.size());
        // The failure arrives as status code 10, with the producer's failure named in the message.
        assertEquals(10, delivered.get(0).getStatusCode());
        assertEquals("MessageProducer", delivered.get(0).getStatusMessage());
    }

    @Test
    public void successIsRefusedAsAFailedResult() {
        ClearcutLogTask call = failingLogCall();
        try {
            call.setFailedResult(Status.RESULT_SUCCESS);
            fail("success taken as a failure");
        } catch (IllegalArgumentException expected) {
            // The refused success leaves the call without a result, so it is still not ready.
            assertFalse(call.isReady());
        }
    }

    /** Versions of one module: local and remote, and the staging flags the remote one was asked with. */
    private static final class Versions implements zzm {
        final int local;
        final int remote;
        final List<Boolean> asked = new ArrayList<>();

        Versions(int local, int remote) {
            this.local = local;
            this.remote = remote;
        }

        public int zza(Context context, String moduleId, boolean forceStaging) {
            asked.add(forceStaging);
            return remote;
        }

        public int zzb(Context context, String moduleId) {
            return local;
        }
    }

    /**
     * Every policy must report the local version in zza; zzc is the choice, which these cases show
     * as −1 for local, 1 for remote and 0 for neither.
     */
    private static int choose(DynamiteModule.VersionPolicy policy, Versions versions) throws Exception {
        zzn result = policy.zza(RuntimeEnvironment.getApplication(), "module", versions);
        assertEquals(versions.local, result.zza);
        return result.zzc;
    }

    @Test
    public void versionPoliciesChooseLocalOrRemote() throws Exception {
        DynamiteModule.VersionPolicy highestOrLocal = new DynamiteLoaderSelector();
        // When the two versions are equal, local is kept.
        assertEquals(-1, choose(highestOrLocal, new Versions(5, 5)));
        Versions newerRemote = new Versions(3, 5);
        assertEquals(1, choose(highestOrLocal, newerRemote));
        // A newer remote is chosen after a lookup without forceStaging; with no local copy the
        // lookup is repeated with forceStaging true.
        assertFalse(newerRemote.asked.get(0));
        Versions remoteOnly = new Versions(0, 4);
        assertEquals(1, choose(highestOrLocal, remoteOnly));
        assertTrue(remoteOnly.asked.get(0));
        assertEquals(0, choose(highestOrLocal, new Versions(0, 0)));

        DynamiteModule.VersionPolicy highestOrRemote = new DynamiteVersionChooser();
        // This policy takes the remote version on a tie and keeps local only when it is higher.
        assertEquals(1, choose(highestOrRemote, new Versions(5, 5)));
        assertEquals(-1, choose(highestOrRemote, new Versions(5, 2)));
        assertEquals(0, choose(highestOrRemote, new Versions(0, 0)));

        DynamiteModule.VersionPolicy preferLocal = new LoaderSelector();
        Versions localPresent = new Versions(2, 9);
        assertEquals(-1, choose(preferLocal, localPresent));
        // Once a local copy exists, the remote version is never asked for.
        assertTrue(localPresent.asked.isEmpty());
        assertEquals(1, choose(preferLocal, new Versions(0, 9)));
        assertEquals(0, choose(preferLocal, new Versions(0, 0)));
    }
}
