/*
 * Keeps six strings and a profile picture Uri from its constructor as public final fields.
 */
package com.google.android.gms.auth.api.identity;

import android.net.Uri;

/** Stand-in for Play services auth's SignInCredential (not served): the values SignInCredentialCreator reads. */
public class SignInCredential {
    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final Uri profilePictureUri;
    public final String password;
    public final String googleIdToken;

    public SignInCredential(String id, String displayName, String givenName, String familyName, Uri profilePictureUri, String password, String googleIdToken) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.googleIdToken = googleIdToken;
    }
}
