package com.google.android.gms.auth.api.identity;

/** Stand-in for Play services auth's SignInPassword (not served): the values SignInPasswordCreator reads. */
public class SignInPassword {
    public final String id;
    public final String password;

    public SignInPassword(String id, String password) {
        this.id = id;
        this.password = password;
    }
}
