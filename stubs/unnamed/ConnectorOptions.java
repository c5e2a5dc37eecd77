package unnamed;

import com.google.android.gms.common.api.Api;

/** Stand-in for the options class of the Play services API whose client builder NoOpConnectorFactory copies (stripped from the app). */
public final class ConnectorOptions implements Api.ApiOptions {
}
