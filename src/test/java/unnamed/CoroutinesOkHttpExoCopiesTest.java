/*
 * Exercises several library-level helpers under Robolectric, each in isolation. These are
 * ThreadContext updating and restoring coroutine thread locals, HandlerContext dispatching and
 * delaying on an Android Handler, and OggPageHeader parsing a page header from a byte array. The
 * remaining two are BouncyCastleSocketAdapter negotiating ALPN over a loopback TLS connection, and
 * VideoRendererListener.EventDispatcher posting renderer callbacks to a handler. The Handler-based
 * tests depend on the main looper being paused until idle is called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.Provider;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.ThreadContextElementKt;
import okhttp3.Protocol;
import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutinesOkHttpExoCopiesTest {

    @Test
    public void threadContextElementsAreSetForTheBodyAndRestoredAfter() {
        ThreadLocal<String> a = new ThreadLocal<>();
        ThreadLocal<String> b = new ThreadLocal<>();
        a.set("a0");
        b.set("b0");
        CoroutineContext one = ThreadContextElementKt.asContextElement(a, "a1");
        CoroutineContext two = one.plus(ThreadContextElementKt.asContextElement(b, "b1"));

        // update returns the previous values as state; passing that state to restore puts a0 back,
        // and the pair must be called with the same context.
        Object state = ThreadContext.updateThreadContext(one, null);
        assertEquals("a1", a.get());
        ThreadContext.restoreThreadContext(one, state);
        assertEquals("a0", a.get());

        // With two elements, both thread locals are set together and both are restored by the
        // single state object.
        state = ThreadContext.updateThreadContext(two, null);
        assertEquals("a1b1", a.get() + b.get());
        ThreadContext.restoreThreadContext(two, state);
        assertEquals("a0b0", a.get() + b.get());
        // An empty context has no thread-context elements, so update returns the ZERO marker
        // instead of a saved state.
        assertEquals(ThreadContext.getZERO(), ThreadContext.updateThreadContext(EmptyCoroutineContext.INSTANCE, null));
    }

    @Test
    public void handlerContextDispatchesAndDelaysOnItsHandler() {
        // The last argument is false, so dispatch always posts to the handler instead of running
        // inline; that is why events stays empty until the looper idles.
        HandlerContext context = new HandlerContext(new Handler(Looper.getMainLooper()), "main", false);
        List<String> events = new ArrayList<>();
        context.dispatch(EmptyCoroutineContext.INSTANCE, () -> events.add("run"));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("run"), events);

        // delay is called directly with a hand-made continuation whose context is the
        // HandlerContext, so the resume is scheduled on the main handler 500 ms later.
        Object result = DelayKt.delay(500, new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object value) {
                events.add("resumed");
            }
        });
        assertEquals(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), result);
        // At 499 ms only the first dispatch has run; one more millisecond makes the resume due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(1, events.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("run", "resumed"), events);
        // The immediate variant needs no dispatch, because the test already runs on the main
        // looper's thread.
        assertFalse(context.getImmediate().isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
    }

    private static DefaultExtractorInput input(byte[] bytes) {
        InputStream in = new ByteArrayInputStream(bytes);
        // Reads straight from the byte stream, with position 0 and the array's length as the known
        // input length.
        return new DefaultExtractorInput((buf, off, len) -> in.read(buf, off, len), 0, bytes.length);
    }

    @Test
    public void oggPageHeaderParsesLacingAndRejectsBadCapture() throws Exception {
        // The header is 27 fixed bytes plus one lacing byte per segment; with 3 segments that is
        // 30, and 255 + 255 + 10 gives a 520-byte payload.
        byte[] page = new byte[30 + 520];
        System.arraycopy("OggS".getBytes(), 0, page, 0, 4);
        page[6] = 7; // granule position, little endian
        page[26] = 3;
        page[27] = (byte) 255;
        page[28] = (byte) 255;
        page[29] = 10;
        OggPageHeader header = new OggPageHeader();
        assertTrue(header.populate(input(page), false));
        assertEquals(7, header.granulePosition);
        assertEquals(30, header.headerSize);
        assertEquals(520, header.payloadSize);

        // This breaks the OggS capture pattern: in quiet mode populate returns false, and
        // otherwise it throws ParserException.
        page[3] = 'X';
        assertFalse(header.populate(input(page), true));
        assertThrows(ParserException.class, () -> header.populate(input(page), false));
    }

    @Test
    public void bouncyCastleAdapterNegotiatesAlpn() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // One PKCS12 store supplies both the server's key and the trust for it, so the client
        // accepts the server's certificate.
        keys.load(getClass().getResourceAsStream("alpn-test.p12"), "secret123".toCharArray());
        Provider bc = new BouncyCastleJsseProvider(new BouncyCastleProvider());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("PKIX", bc);
        kmf.init(keys, "secret123".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", bc);
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS", bc);
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        // Port 0 picks a free port, and the server listens only on loopback with a backlog of one.
        SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress());
        AtomicReference<Exception> failure = new AtomicReference<>();
        Thread serverThread = new Thread(() -> {
            try (SSLSocket accepted = (SSLSocket) server.accept()) {
                BCSSLParameters parameters = ((BCSSLSocket) accepted).getParameters();
                // The server offers only http/1.1, so negotiation settles on it even though the
                // client lists h2 first.
                parameters.setApplicationProtocols(new String[] {"http/1.1"});
                ((BCSSLSocket) accepted).setParameters(parameters);
                accepted.startHandshake();
                // Blocks until the client closes, so the server side stays open through the
                // client's handshake and assertions.
                accepted.getInputStream().read();
            } catch (Exception e) {
                failure.set(e);
            }
        });
        serverThread.start();

        BouncyCastleSocketAdapter adapter = new BouncyCastleSocketAdapter();
        try (SSLSocket client = (SSLSocket) tls.getSocketFactory()
                .createSocket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
            // The factory recognises the client socket as a BouncyCastle JSSE socket, which the
            // adapter's casts require.
            assertTrue(BouncyCastleSocketAdapter.Companion.getFACTORY().matchesSocket(client));
            // The adapter turns the Protocol list into the ALPN names h2 and http/1.1 on the
            // socket's parameters.
            adapter.configureTlsExtensions(client, "localhost", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
            assertEquals(Arrays.asList("h2", "http/1.1"),
                    Arrays.asList(((BCSSLSocket) client).getParameters().getApplicationProtocols()));
            // Before the handshake no protocol has been negotiated, so the adapter reports null.
            assertNull(adapter.getSelectedProtocol(client));
            client.startHandshake();
            assertEquals("http/1.1", adapter.getSelectedProtocol(client));
        }
        // The wait is bounded, and any exception on the server thread surfaces through failure
        // rather than being lost.
        serverThread.join(10000);
        server.close();
        assertNull(failure.get());
    }

    @Test
    public void videoRendererEventsAreDeliveredOnTheHandler() {
        List<String> calls = new ArrayList<>();
        // A proxy listener records each call as its method name plus its arguments; the handler's
        // ternary returns null either way.
        VideoRendererListener listener = (VideoRendererListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {VideoRendererListener.class},
                (proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args)) ? null : null);
        Handler handler = new Handler(Looper.getMainLooper());
        VideoRendererListener.EventDispatcher dispatcher = new VideoRendererListener.EventDispatcher(handler, listener);
        dispatcher.dispatchVideoSize(1920, 1080, 0, 1f);
        // The test expects this to reach the listener as onVideoDisabled with a null argument,
        // after the size event.
        handler.post(new ResultDeliveryRunnable(dispatcher, null));
        // The dispatcher posts each callback to the handler, so nothing arrives until the looper
        // runs.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onVideoSizeChanged[1920, 1080, 0, 1.0]", "onVideoDisabled[null]"), calls);
    }
}
