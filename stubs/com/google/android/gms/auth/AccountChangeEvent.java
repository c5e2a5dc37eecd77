package com.google.android.gms.auth;

/** Stand-in for Play services auth's AccountChangeEvent (auth is not served): the values AccountChangeEventCreator reads. */
public class AccountChangeEvent {
    public final int versionCode;
    public final long eventId;
    public final String accountName;
    public final int changeType;
    public final int eventIndex;
    public final String changeData;

    public AccountChangeEvent(int versionCode, long eventId, String accountName, int changeType, int eventIndex, String changeData) {
        this.versionCode = versionCode;
        this.eventId = eventId;
        this.accountName = accountName;
        this.changeType = changeType;
        this.eventIndex = eventIndex;
        this.changeData = changeData;
    }
}
