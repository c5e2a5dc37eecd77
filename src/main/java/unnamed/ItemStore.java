package unnamed;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public interface ItemStore extends CookieJar {

    /**
     * DEFAULT is a single NoCookies instance shared by every user of the interface.
     */
    ItemStore DEFAULT = new NoCookies();

    List<Cookie> loadForRequest(HttpUrl url);

    void saveFromResponse(HttpUrl url, List<Cookie> cookies);

}
