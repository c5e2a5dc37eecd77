/*
 * Keeps seven constructor values, including a set of field ids, as public final fields.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;

import java.util.Set;

/** Stand-in for Play services auth's accounttransfer zzt (not served): the values DeviceMetaDataCreator reads. */
public final class zzt {
    public final Set<Integer> fieldIds;
    public final int version;
    public final String text;
    public final int code;
    public final byte[] bytes;
    public final PendingIntent pendingIntent;
    public final DeviceMetaData deviceMetaData;

    public zzt(Set<Integer> fieldIds, int version, String text, int code, byte[] bytes, PendingIntent pendingIntent, DeviceMetaData deviceMetaData) {
        this.fieldIds = fieldIds;
        this.version = version;
        this.text = text;
        this.code = code;
        this.bytes = bytes;
        this.pendingIntent = pendingIntent;
        this.deviceMetaData = deviceMetaData;
    }
}
