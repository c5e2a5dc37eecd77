package com.google.android.gms.internal.vision;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Play services vision's frame metadata parcel zzs (not served): width, height, id,
 * timestamp and rotation, written to the detector as a safe-parcel.
 */
public class zzs implements Parcelable {
    public int width;
    public int height;
    public int id;
    public long timestampMillis;
    public int rotation;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, width);
        SafeParcelWriter.writeInt(parcel, 3, height);
        SafeParcelWriter.writeInt(parcel, 4, id);
        SafeParcelWriter.writeLong(parcel, 5, timestampMillis);
        SafeParcelWriter.writeInt(parcel, 6, rotation);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
