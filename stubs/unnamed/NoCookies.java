package unnamed;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stand-in for okhttp3.CookieJar.Companion.NoCookies (private in okhttp 4.12.0): a cookie jar that
 * keeps no cookies.
 */
final class NoCookies implements ItemStore {
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return Collections.emptyList();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    }
}
