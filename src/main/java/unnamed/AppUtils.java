/*
 * Answers questions that need a Context or the stored preferences, and reads bundled JSON. It
 * holds no state beyond those two references.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Context-based helpers: connectivity, camera permission, sign-in state and JSON assets.
 */
public class AppUtils {
    public final Context context;
    public final PreferencesStore preferences;

    public AppUtils(Context context, PreferencesStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public boolean isCameraPermissionMissing() {
        // Checks the app's own grant; both denied and never-asked read as missing.
        return context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }

    /** Signed in: a session token is stored. */
    public boolean isSignedIn() {
        String token = preferences.getAuthToken();
        // An empty token counts as signed out, the same as a missing one.
        return token != null && !token.isEmpty();
    }

    /** Reads assets/<name>.json. */
    public JSONObject loadJsonAsset(String name) {
        // try-with-resources closes the stream on both success and failure.
        try (InputStream in = context.getAssets().open(name + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8. The file must hold a single JSON object at top level; a top-level
            // array fails here.
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // A missing file and malformed JSON both become an unchecked exception that carries
            // the cause.
            throw new IllegalStateException("Cannot load asset " + name, e);
        }
    }
}
