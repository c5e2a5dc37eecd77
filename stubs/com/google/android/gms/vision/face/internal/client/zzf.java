package com.google.android.gms.vision.face.internal.client;

/** Stand-in for Play services vision's face settings parcel zzf (not served): the values FaceParcelCreator reads. */
public final class zzf {
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final float floatValue;

    public zzf(int firstInt, int secondInt, int thirdInt, boolean firstFlag, boolean secondFlag, float floatValue) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.floatValue = floatValue;
    }
}
