/*
 * Keeps seven constructor values as public final fields, with no checks.
 */
package com.google.android.gms.auth;

import java.util.List;

/** Stand-in for Play services auth-base's TokenData (not served): the values TokenDataCreator reads. */
public class TokenData {
    public final int version;
    public final String text;
    public final Long number;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final List<String> stringList;
    public final String extraText;

    public TokenData(int version, String text, Long number, boolean firstFlag, boolean secondFlag, List<String> stringList, String extraText) {
        this.version = version;
        this.text = text;
        this.number = number;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.stringList = stringList;
        this.extraText = extraText;
    }
}
