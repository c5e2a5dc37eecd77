/*
 * Robolectric tests for copied measurement-service pieces: flag lookup with committed overrides,
 * event batching limits, per-app consent, delayed tasks, engagement reporting and advertising-id
 * lookup. Every test works through one ServiceContainer built on the Robolectric application. The
 * container's scheduler runs posted work on a worker thread, and a test waits for that work by
 * posting a latch behind it. Committed flag values live in a static map that is emptied after each
 * test. Work timed on the main looper only runs when a test advances Robolectric's paused looper
 * by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.measurement.internal.zzp;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class MeasurementCopiesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own container over
     * the shared application.
     */
    private final ServiceContainer runtime = new ServiceContainer(RuntimeEnvironment.getApplication());

    @After
    public void clearFlags() {
        // COMMITTED is static and outlives a test, so it is cleared to keep one test's overrides
        // from changing the defaults seen by the next.
        PhenotypeFlags.COMMITTED.clear();
    }

    /** Waits until the worker has run everything posted before. */
    private void drainWorker() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        runtime.getScheduler().post(done::countDown);
        // A worker that never reaches the latch fails the test after five seconds instead of
        // hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * Only the package name and the consent string, the last constructor argument, matter to these
     * tests. The consent string is read back as field z; the other arguments are nulls, zeros and
     * fixed flags.
     */
    private static zzp metadata(String packageName, String consent) {
        return new zzp(packageName, null, null, null, 0L, 0L, null, true, false, 0L, null, 0L, 0L, 0, true,
                false, null, null, 0L, null, null, consent);
    }

    @Test
    public void flagReadsItsCommittedValueElseItsDefault() {
        // With nothing committed the flag yields its default of 1000; a committed long of 5 is
        // then returned as an Integer, and an explicit argument of 7 wins over the committed
        // value.
        assertEquals(Integer.valueOf(1000), FlagDefinitions.maxBatchEvents.get(null));
        PhenotypeFlags.COMMITTED.put("measurement.upload.batch_events", 5L);
        assertEquals(Integer.valueOf(5), FlagDefinitions.maxBatchEvents.get(null));
        assertEquals(Integer.valueOf(7), FlagDefinitions.maxBatchEvents.get(7));
    }

    @Test
    public void batchSplitsByHourSizeAndCount() {
        // Limits for this test: 100 bytes and 3 events per batch.
        PhenotypeFlags.COMMITTED.put("measurement.upload.batch_bytes", 100L);
        PhenotypeFlags.COMMITTED.put("measurement.upload.batch_events", 3L);
        MeasurementService service = new MeasurementService(runtime);
        // One hour in milliseconds; the byHour case shows that events in different hours do not
        // share a batch.
        long hour = 3600000L;

        EventBatcher bySize = new EventBatcher(service);
        assertTrue(bySize.addEvent(1, new EventRecord(hour, new byte[40])));
        assertTrue(bySize.addEvent(2, new EventRecord(hour + 10, new byte[40])));
        // The first two events make 40 + 40 = 80 bytes; a third would make 120, over the 100-byte
        // limit, so it is refused and not added.
        assertFalse(bySize.addEvent(3, new EventRecord(hour + 20, new byte[40])));
        assertEquals(2, bySize.events.size());

        EventBatcher byHour = new EventBatcher(service);
        // 2 × hour − 1 is the last millisecond of the first hour; 2 × hour starts the next one, so
        // that event is refused.
        assertTrue(byHour.addEvent(1, new EventRecord(hour + hour - 1, new byte[1])));
        assertFalse(byHour.addEvent(2, new EventRecord(2 * hour, new byte[1])));
        assertEquals(1, byHour.events.size());

        EventBatcher byCount = new EventBatcher(service);
        assertTrue(byCount.addEvent(1, new EventRecord(hour, new byte[1])));
        assertTrue(byCount.addEvent(2, new EventRecord(hour, new byte[1])));
        // Here the third event's id is still recorded, giving 3 entries, while false reports that
        // the 3-event limit is reached.
        assertFalse(byCount.addEvent(3, new EventRecord(hour, new byte[1])));
        assertEquals(3, byCount.eventIds.size());
    }

    @Test
    public void consentIsStoredAndAppliedOnlyWhenItChanges() throws InterruptedException {
        MeasurementService service = new MeasurementService(runtime);
        MeasurementBinder binder = new MeasurementBinder(service);
        binder.setConsent(metadata("app.one", "G110"));
        // The same consent is sent twice; only the first counts as a change.
        binder.setConsent(metadata("app.one", "G110"));
        // setConsent hands its work to the worker, so the state is read only after the worker has
        // drained.
        drainWorker();
        assertFalse(service.getConsentSettings("app.one").differsFrom(ConsentSettings.fromString("G110")));
        assertEquals(1, service.consentChanges.size());
        // Going from G110 to G100 turns analytics storage off and is recorded as a second change.
        binder.setConsent(metadata("app.one", "G100"));
        drainWorker();
        assertFalse(service.getConsentSettings("app.one").isAnalyticsStorageAllowed());
        assertEquals(2, service.consentChanges.size());

        // client side: the consent is stored, made current and sent to the service
        ActionDispatcher dispatcher = runtime.getEventManager();
        ConsentSettings denied = ConsentSettings.fromString("G101");
        // The action is run directly on the test thread; the worker is drained afterwards because
        // the assertions read state that the worker's posted work sets.
        new DeferredAction(dispatcher, denied, 10, 1000L, false).run();
        drainWorker();
        // The denied consent appears three times: in the persisted state, as the dispatcher's
        // current consent, and in the metadata the reporter's service received.
        assertFalse(runtime.getPersistedState().getConsentSettings().isAdStorageGranted());
        assertFalse(dispatcher.consent.differsFrom(denied));
        zzp sent = (zzp) runtime.screenReporter().service.received.get(0);
        assertEquals("G101", sent.z);
    }

    @Test
    public void delayedTaskRunsOnMainLooperAfterItsDelayUnlessCancelled() throws InterruptedException {
        AtomicInteger runs = new AtomicInteger();
        DelayedTask task = new DelayedTask(runtime) {
            @Override
            public void run() {
                // The body calls the scheduler's worker-thread check before counting, so the run
                // is checked to take place on the worker and not on the main looper where the
                // delay elapses.
                runtime.getScheduler().checkOnWorkerThread();
                runs.incrementAndGet();
            }
        };
        task.schedule(1000L);
        // Robolectric's main looper is paused; advancing it 999 ms leaves the 1000 ms delay one
        // millisecond short, so nothing may run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        drainWorker();
        assertEquals(0, runs.get());
        // The last millisecond makes the delay due; the worker is drained because the run is
        // checked on the worker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        drainWorker();
        assertEquals(1, runs.get());
        // A finished run resets scheduledTime to 0.
        assertEquals(0L, task.scheduledTime);

        task.schedule(1000L);
        // Cancelling before the delay is due means even 2000 ms of looper time adds no run.
        task.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        drainWorker();
        assertEquals(1, runs.get());
    }

    @Test
    public void engagementIsReportedFromTheLastResume() throws InterruptedException {
        ResumeHost host = new ResumeHost(runtime);
        host.initialize();
        // This runs what initialize left on the main looper and moves the clock ten seconds on
        // before the resume time is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        long resumed = SystemClock.elapsedRealtime();
        host.onActivityResumed();
        boolean[] reported = new boolean[2];
        // Both engagement calls go in one posted task, so they run on the worker, in order.
        runtime.getScheduler().post(() -> {
            reported[0] = host.engagementTracker.recordEngagement(false, false, resumed + 500);
            reported[1] = host.engagementTracker.recordEngagement(false, false, resumed + 5000);
        });
        drainWorker();
        // At 500 ms after the resume nothing is reported; at 5000 ms the report goes out, preceded
        // by a _s event, and its _et holds the full 5000 ms since the resume.
        assertFalse(reported[0]);
        assertTrue(reported[1]);
        assertEquals(1, host.resumeCallback.resumes);
        Pair<String, Bundle> session = runtime.getEventManager().events.get(0);
        Pair<String, Bundle> engagement = runtime.getEventManager().events.get(1);
        assertEquals("_s", session.first);
        assertEquals("_e", engagement.first);
        assertEquals(5000L, engagement.second.getLong("_et"));
        assertNotEquals(0L, runtime.getPersistedState().engagementTimestamp.get());
    }

    /** The test device has Play services. */
    @Implements(GoogleApiAvailabilityLight.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
            // 0 is ConnectionResult.SUCCESS, so any availability check sees Play services as
            // present.
            return 0;
        }
    }

    /** Plain stand-in for the Play services ads identifier service: answers its id and flag. */
    static final class AdsService extends Binder {
        /**
         * volatile makes a new id visible to whichever thread runs the next transaction.
         */
        volatile String id = "ad-id-1";

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The caller must have written this interface token first; a different token makes
            // enforceInterface throw.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            reply.writeNoException();
            if (code == 1) {
                reply.writeString(id);
            } else {
                // Any code other than 1 gets the int 1, which the helper reports as true beside
                // the id.
                reply.writeInt(1);
            }
            return true;
        }
    }

    @Test
    @Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
    public void adIdAndLimitTrackingAreCachedAndHashed() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // The store package is installed, and Robolectric is told to answer a bind to the ads
        // identifier intent with the local AdsService.
        shadowOf(context.getPackageManager()).installPackage(store);
        AdsService ads = new AdsService();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdsService"), ads);
        AdvertisingIdHelper helper = new AdvertisingIdHelper(new MeasurementService(runtime));
        helper.initialize();
        Object[] results = new Object[4];
        CountDownLatch done = new CountDownLatch(1);
        runtime.getScheduler().post(() -> {
            // With the G10- consent no id is returned, only an empty string and false; with G11-
            // the service's id and flag come back.
            results[0] = helper.getAdIdInfo(null, ConsentSettings.fromString("G10-"));
            results[1] = helper.getAdIdInfo(null, ConsentSettings.fromString("G11-"));
            ads.id = "ad-id-2";
            // The id was changed just before, but the fetch still returns ad-id-1, so the earlier
            // result is served from the helper's cache.
            results[2] = helper.fetchAdIdInfo(null);
            results[3] = helper.getHashedAdId(null);
            done.countDown();
        });
        // the binding is delivered on the main looper while the worker waits for it
        for (int i = 0; i < 1000 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(Pair.create("", false), results[0]);
        assertEquals(Pair.create("ad-id-1", true), results[1]);
        assertEquals(Pair.create("ad-id-1", true), results[2]);
        // The hashed id comes back as a fixed 32-character uppercase hex string.
        assertEquals("F001B3FA3E9BF1CF0885B31FC7C32E94", results[3]);
    }
}
