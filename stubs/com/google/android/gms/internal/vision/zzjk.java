package com.google.android.gms.internal.vision;

import java.io.IOException;

/**
 * Stand-in for play-services-vision's shaded InvalidProtocolBufferException (vision is not served):
 * the error for bytes that don't parse; e() is the one for invalid UTF-8.
 */
public class zzjk extends IOException {
    public zzjk(String message) {
        super(message);
    }

    public static zzjk e() {
        return new zzjk("Protocol message had invalid UTF-8.");
    }
}
