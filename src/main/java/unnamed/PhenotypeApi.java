/*
 * Builds content URIs under a fixed authority. When the class loads, it creates once the client
 * key and client builder used to pair an Api with its client.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.phenotype.zze;

public final class PhenotypeApi {
    public static final Api.ClientKey<zze> clientKey;
    public static final Api.AbstractClientBuilder<zze, Object> clientBuilder;
    public static Uri buildUri(String key) {
        // Uri.encode escapes reserved characters, so a key such as "a/b" becomes the single path
        // segment "a%2Fb".
        return Uri.parse("content://com.google.android.gms.phenotype/".concat(String.valueOf(Uri.encode(key))));
    }

    static {
        Api.ClientKey<zze> newKey = new Api.ClientKey<>();
        clientKey = newKey;
        ServiceClientFactory serviceClientFactory = new ServiceClientFactory();
        clientBuilder = serviceClientFactory;
        Preconditions.checkNotNull(serviceClientFactory, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(newKey, "Cannot construct an Api with a null ClientKey");
    }
}
