/*
 * Client for sending a phone verification code. sendVerificationCode builds a JSON body holding
 * the phone number, a fixed app value and the OS type, and posts it through the shared Server. The
 * outcome is routed to one of three caller callbacks by a SendCodeCallback. The nested enums name
 * kinds of error, and AccessTokenResponse is a value type with field-wise equality.
 */
package unnamed;

import io.healthy.dip.core.Server;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PhoneVerificationApi {

    public final Server server;

    public PhoneVerificationApi(Server server) {
        this.server = server;
    }

    public final void sendVerificationCode(String phoneNumber,
                                           Function0<Unit> onSucceeded,
                                           Function1<? super SendCodeError, Unit> onFailed,
                                           Function0<Unit> onSubmitFailed) {
        try {
            JSONObject params = new JSONObject();
            params.put("phoneNumber", phoneNumber);
            params.put("app", "acr_e2e");
            params.put("deviceOsType", "android");

            SendCodeCallback callback = new SendCodeCallback(onSucceeded, onFailed, onSubmitFailed);
            Server server = this.server;
            // The endpoint is the sendVerificationCode path under a fixed base address.
            String url = String.format("%s/sendVerificationCode", "https://auth.service.example");
            // The caller learns the outcome only through the three callbacks held by
            // SendCodeCallback.
            server.request(url,
                    Server.Method.POST,
                    params,
                    null,
                    "auth_requests_tag",
                    callback);
        } catch (Throwable thrown) {
            // Whatever is thrown leaves as is, not wrapped, so callers see the original exception
            // type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the declared
        // RuntimeException return is never produced; callers write throw only to satisfy the
        // compiler.
        throw (T) thrown;
    }

    public enum SendCodeError {
        INVALID_RESPONSE,  // also used for unknown errors
        INVALID_PHONE_NUMBER
    }

    public enum VerifyCodeError {
        INVALID_RESPONSE,
        BAD_CODE,
        MAX_ATTEMPTS,
        EXPIRED_CODE
    }

    public enum TokenError {
        INVALID_RESPONSE,
        UNAUTHORIZED,
        UNREGISTERED
    }

    /**
     * Holds the fields of a token response, any of which may be null. equals, hashCode and
     * toString each cover all three fields.
     */
    public static final class AccessTokenResponse {

        public final String accessToken;
        public final String partner;
        public final String patientId;

        public AccessTokenResponse(String accessToken, String partner, String patientId) {
            this.accessToken = accessToken;
            this.partner = partner;
            this.patientId = patientId;
        }

        @Override
        public String toString() {
            return new StringBuilder("AccessTokenResponse(accessToken=").append(this.accessToken)
                    .append(", partner=").append(this.partner).append(", patientId=").append(this.patientId).append(")").toString();
        }

        @Override
        public int hashCode() {
            // Combines the fields as (h(token)*31 + h(partner))*31 + h(patientId), with null
            // hashing to 0. For example, all three null gives 0.
            String token = this.accessToken;
            int patientIdHash = 0;
            int tokenPart = (token != null ? token.hashCode() : 0) * 31;
            String partner = this.partner;
            int partnerPart = (tokenPart + (partner != null ? partner.hashCode() : 0)) * 31;
            String patientId = this.patientId;
            if (patientId != null) {
                patientIdHash = patientId.hashCode();
            }
            return partnerPart + patientIdHash;
        }

        @Override
        public boolean equals(Object o) {
            // The same instance is equal at once; otherwise the other object must be an
            // AccessTokenResponse whose three fields compare equal, null-safely.
            if (this != o) {
                if (o instanceof AccessTokenResponse) {
                    AccessTokenResponse other = (AccessTokenResponse) o;
                    if (Intrinsics.areEqual(this.accessToken, other.accessToken) && Intrinsics.areEqual(this.partner, other.partner) && Intrinsics.areEqual(this.patientId, other.patientId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
