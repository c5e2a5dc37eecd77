package unnamed;

import java.security.SecureRandom;

/** Stand-in for Play services auth's shared random source (auth is not served), used for sign-in session ids. */
public final class RandomHolder {
    public static final SecureRandom random = new SecureRandom();
}
