package com.google.android.gms.internal.vision;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for Play services vision's frame metadata parcel zzs (not served): width e, height f,
 * id g, timestamp h and rotation i, written to the detector as a safe-parcel.
 */
public class zzs implements Parcelable {
    public int e;
    public int f;
    public int g;
    public long h;
    public int i;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, e);
        SafeParcelWriter.writeInt(parcel, 3, f);
        SafeParcelWriter.writeInt(parcel, 4, g);
        SafeParcelWriter.writeLong(parcel, 5, h);
        SafeParcelWriter.writeInt(parcel, 6, i);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
