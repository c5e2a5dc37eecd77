/*
 * Each test connects a proxy to a Binder in the same process, whose transact calls onTransact
 * directly on the calling thread. The shared Service base records the transaction code, checks the
 * interface token, and passes the request to the test's own answer. The tests check the order in
 * which the arguments are written, how the reply is read back, how a remote exception is rethrown
 * to the caller, and how ObjectWrapper lookup treats local and foreign binders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.vision.zzs;
import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binder proxy copies: each call reaches a local Binder, and its reply is read back. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesBinderTest {
    /** A service end that checks the token and hands the request to {@link #answer}. */
    private abstract static class Service extends Binder {
        final String descriptor;
        /**
         * The last transaction code, so a test can check which remote method the proxy called.
         */
        int code;

        Service(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // The token check comes before any argument is read, so the proxy must write the
            // descriptor first.
            data.enforceInterface(descriptor);
            answer(data, reply);
            return true;
        }

        abstract void answer(Parcel data, Parcel reply);
    }

    @Test
    public void certificateCheckSendsQueryAndWrapperAndReadsTheVerdict() throws Exception {
        final ObjectWrapper wrapper = new ObjectWrapper.ObjectWrapperStub();
        Service service = new Service("com.google.android.gms.common.internal.IGoogleCertificatesApi") {
            void answer(Parcel data, Parcel reply) {
                // The leading 1 marks a non-null parcelable ahead of its fields. The reply is 1
                // only if the package matches and the wrapper's own binder arrived.
                assertEquals(1, data.readInt());
                CertificateQuery query = (CertificateQuery) new ConnectionInfoCreator().createFromParcel(data);
                IBinder sent = data.readStrongBinder();
                reply.writeNoException();
                reply.writeInt(query.packageName.equals("io.healthy.dip") && sent == wrapper.asBinder() ? 1 : 0);
            }
        };
        boolean signed = new GoogleCertificatesApiProxy(service)
                .isGoogleSignedCertificate(new CertificateQuery("io.healthy.dip", null, false, true), wrapper);
        assertTrue(signed);
        // The certificate check is transaction 5.
        assertEquals(5, service.code);
    }

    @Test
    public void barcodeDetectorReadsTheBarcodesOfTheReply() throws Exception {
        Service service = new Service("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector") {
            void answer(Parcel data, Parcel reply) {
                // The frame wrapper's binder comes first, then the presence marker for the
                // metadata.
                data.readStrongBinder();
                assertEquals(1, data.readInt());
                reply.writeNoException();
                reply.writeTypedArray(new Barcode[] {new Barcode("c:123"), new Barcode("c:456")}, 0);
            }
        };
        zzs metadata = new zzs();
        metadata.width = 640;
        Barcode[] found = new NativeBarcodeDetectorProxy(service).detect(new ObjectWrapper.ObjectWrapperStub(), metadata);
        assertEquals(2, found.length);
        assertEquals("c:456", found[1].rawValue);
        assertEquals(1, service.code);
    }

    @Test
    public void remoteFailureReachesTheCaller() {
        Service service = new Service("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService") {
            void answer(Parcel data, Parcel reply) {
                // The reply carries an exception instead of a result; the proxy reads it and
                // rethrows it with the same type and message.
                reply.writeException(new SecurityException("not allowed"));
            }
        };
        try {
            new SmsRetrieverProxy(service).registerCallback(new CallbackBinder() {});
            fail("remote failure lost");
        } catch (SecurityException expected) {
            assertEquals("not allowed", expected.getMessage());
        }
    }

    @Test
    public void wrapperLookupKeepsLocalObjectsAndProxiesForeignBinders() {
        ObjectWrapper local = new ObjectWrapper.ObjectWrapperStub();
        // A stub's own binder gives back the same object, while a foreign Binder is wrapped in a
        // proxy that returns that binder.
        assertSame(local, ObjectWrapper.ObjectWrapperStub.asInterface(local.asBinder()));
        Binder foreign = new Binder();
        ObjectWrapper proxy = ObjectWrapper.ObjectWrapperStub.asInterface(foreign);
        assertTrue(proxy instanceof ObjectWrapper.ObjectWrapperStub.ObjectWrapperProxy);
        assertSame(foreign, proxy.asBinder());
    }
}
