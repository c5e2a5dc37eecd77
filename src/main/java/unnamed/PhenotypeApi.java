package unnamed;

import android.net.Uri;

public final class PhenotypeApi {
    public static final ApiBuilder.ClientKey<ServiceClient> clientKey;
    public static final ApiBuilder.AbstractBuilder<ServiceClient, Object> clientBuilder;
    /**
     * The key is URI-encoded and appended to the phenotype content authority. For example, "a b"
     * becomes the path segment "a%20b".
     */
    public static Uri buildUri(String key) {
        return Uri.parse("content://com.google.android.gms.phenotype/".concat(String.valueOf(Uri.encode(key))));
    }

    static {
        ApiBuilder.ClientKey<ServiceClient> newKey = new ApiBuilder.ClientKey<>();
        clientKey = newKey;
        ServiceClientFactory serviceClientFactory = new ServiceClientFactory();
        clientBuilder = serviceClientFactory;
        ParcelReader.checkNotNull(serviceClientFactory, "Cannot construct an Api with a null ClientBuilder");
        ParcelReader.checkNotNull(newKey, "Cannot construct an Api with a null ClientKey");
    }
}
