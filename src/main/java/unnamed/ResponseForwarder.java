/*
 * Adapts MeasurementService to its ResponseCallback interface by handing each response's source,
 * status, error, body and headers unchanged to the service's handleResponse.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ResponseForwarder implements MeasurementService.ResponseCallback {
    public final MeasurementService service;

    public ResponseForwarder(MeasurementService service) {
        this.service = service;
    }

    @Override
    public final void onResponse(String source, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        service.handleResponse(source, status, error, body, headers);
    }
}
