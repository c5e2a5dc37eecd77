/*
 * Checks the creator classes that rebuild safe-parcel objects. Cases: two objects read back to
 * back; a field id the reader does not know; a field that is never written; the order of flags and
 * a binder; and an object whose declared size ends inside a field. Each test writes a parcel,
 * rewinds it to read it, and recycles it at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Safe-parcel creator copies: objects written to a parcel and rebuilt field by field. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesParcelTest {
    private static Parcel rewound(Parcel parcel) {
        // Writing leaves the position at the end of the data, so reading must start again from 0.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void servedObjectsComeBackWithTheirFields() {
        Parcel parcel = Parcel.obtain();
        new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null, "sign in").writeToParcel(parcel, 0);
        new Scope("https://example.test/scope").writeToParcel(parcel, 0);
        rewound(parcel);
        ConnectionResult result = (ConnectionResult) new ConnectionResultCreator().createFromParcel(parcel);
        Scope scope = (Scope) new ScopeCreator().createFromParcel(parcel);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, result.getErrorCode());
        assertEquals("sign in", result.getErrorMessage());
        assertEquals("https://example.test/scope", scope.getScopeUri());
        // The two reads together consume exactly the bytes written, so each creator stops at its
        // own object's end.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void unknownFieldIsSkippedAndAbsentOneKeepsItsDefault() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns where the object starts, and finishObjectHeader fills in the
        // object's size once its fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeString(parcel, 9, "from a newer writer", false);
        SafeParcelWriter.writeInt(parcel, 3, 42);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        FavaDiagnosticsEntity entity = (FavaDiagnosticsEntity) new FavaDiagnosticsEntityCreator().createFromParcel(rewound(parcel));
        // Field 9 is skipped, field 3's value 42 reaches zac, and zab, set by no field here, stays
        // null.
        assertNull(entity.zab);
        assertEquals(42, entity.zac);
        parcel.recycle();
    }

    @Test
    public void certificateQueryKeepsItsBinderAndFlagsInOrder() {
        Binder certificate = new Binder();
        Parcel parcel = Parcel.obtain();
        new CertificateQuery("io.healthy.dip", certificate, true, false).writeToParcel(parcel, 0);
        CertificateQuery query = (CertificateQuery) new ConnectionInfoCreator().createFromParcel(rewound(parcel));
        assertEquals("io.healthy.dip", query.packageName);
        assertSame(certificate, query.certificate);
        // The two flags come back in constructor order, and the binder comes back as the same
        // object.
        assertTrue(query.firstFlag && !query.secondFlag);
        parcel.recycle();
    }

    @Test
    public void fieldRunningPastTheObjectEndIsRefused() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 3, 7);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Offset 4 holds the object's size, after the 4-byte header. A size of 4 puts the end 4
        // bytes after the size, which covers only the int field's own header, so reading its value
        // runs past the end.
        parcel.setDataPosition(4);
        parcel.writeInt(4); // the object now claims to end inside its only field
        try {
            new DeviceMetaDataCreator().createFromParcel(rewound(parcel));
            fail("overread accepted");
        } catch (SafeParcelReader.ParseException expected) {
            // The reader refuses the object with a ParseException naming the overread.
            assertTrue(expected.getMessage().startsWith("Overread allowed size end="));
        }
        parcel.recycle();
    }
}
