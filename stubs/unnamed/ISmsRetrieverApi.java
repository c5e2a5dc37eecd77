package unnamed;

/** Stand-in for Play services auth-api-phone's ISmsRetrieverApiService (not served). */
public interface ISmsRetrieverApi {
    void registerCallback(SmsRetrieverCallback callback);
}
