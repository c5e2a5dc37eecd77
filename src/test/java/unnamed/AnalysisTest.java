package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.healthy.backend.LocalBackend;
import io.healthy.dip.core.Server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
    private static LocalBackend backend;

    static final SectionCodec CODEC = new SectionCodec() {
        public Section parseSection(SectionType type, JSONObject json) {
            return type == SectionType.ANALYSIS ? new EligibilityDependency(json.optBoolean("eligible")) : null;
        }

        public Section parseDefaultSection(SectionType type, JSONObject defaults) {
            return null;
        }
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new LocalBackend(new File(LocalBackend.DATA_FILE));
        System.setProperty(AppComponentImpl.BACKEND_PROPERTY, backend.start());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(AppComponentImpl.BACKEND_PROPERTY);
    }

    /** Lets the backend's replies reach the main thread until the condition holds. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static final class Flow implements NextFlowRepository.NextFlowCallback {
        final List<Object> calls = new ArrayList<>();

        public void onFailure() {
            calls.add("failure");
        }

        public void onSuccess(OrderSession.OrderStatus status, Map<SectionCodec.SectionType, ? extends SectionCodec.Section> dependencies) {
            calls.add(status);
        }
    }

    private static AppComponentImpl app() {
        return AppHolder.appComponent;
    }

    private static OrderCache orderCache() {
        return new OrderCache(app().analyticsLoggerProvider.get(), app().jsonFileStoreProvider.get(), app().preferencesProvider.get(), CODEC);
    }

    @Test
    public void nextFlowIsParsedFromTheBackendAndStored() throws Exception {
        String orderId = backend.createOrder();
        OrderCache cache = orderCache();
        Flow flow = new Flow();
        new NextFlowRepository(app().serverProvider.get(), cache, app().preferencesProvider.get(), CODEC).fetchNextFlow(orderId, flow);
        await(() -> !flow.calls.isEmpty());

        assertEquals(List.of(OrderSession.OrderStatus.PENDING_ELIGIBILITY), flow.calls);
        assertFalse(((EligibilityDependency) cache.chatDependencies.get(SectionCodec.SectionType.ANALYSIS)).eligible);
        JSONObject saved = app().jsonFileStoreProvider.get().read("", "orders.json");
        assertFalse(saved.getJSONObject("chatDependencies").getJSONObject("ANALYSIS").getBoolean("eligible"));
    }

    @Test
    public void aNextFlowReplyMissingAKeyReachesOnFailure() throws Exception {
        Server server = new Server(app().preferencesProvider.get(), null) {
            @Override
            public void request(String url, Method method, JSONObject body, Map<String, String> headers, Object tag, Callback callback) {
                try {
                    callback.onSuccess(new JSONObject("{'nextOrderStatus': 'has_results'}"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
        OrderCache cache = orderCache();
        Flow flow = new Flow();
        new NextFlowRepository(server, cache, app().preferencesProvider.get(), CODEC).fetchNextFlow("A1", flow);

        assertEquals(List.of("failure"), flow.calls);
        assertTrue(cache.chatDependencies.isEmpty());
    }
}
