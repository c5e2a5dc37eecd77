/*
 * Rebuilds SignInCredential objects from a Parcel written in the SafeParcel field format, and
 * makes typed arrays of them. createFromParcel reads field headers up to the object's end, fills
 * seven values by field id, then builds the credential.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SignInCredential[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String id = null;
        String displayName = null;
        String givenName = null;
        String familyName = null;
        Uri profilePictureUri = null;
        String password = null;
        String googleIdToken = null;
        // The header check returns the position where this object's data ends, and the loop stops
        // there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Each header int carries the field id in its low 16 bits. Ids 1 to 7 map in order to
            // the constructor arguments; for example, id 5 is the profile picture Uri.
            switch (65535 & readInt) {
                default: {
                    // An unknown id is skipped using the size held in its header, so extra fields
                    // do not stop the read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                }
                break;
                case 1:
                    id = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    displayName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    givenName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    familyName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    profilePictureUri = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 6:
                    password = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    googleIdToken = SafeParcelReader.createString(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any field missing from the parcel reaches the constructor as null.
        return new SignInCredential(id, displayName, givenName, familyName, profilePictureUri, password, googleIdToken);
    }
}
