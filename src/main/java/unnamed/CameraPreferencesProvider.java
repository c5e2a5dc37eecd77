/*
 * Returns the private shared preferences file named "dip" from the stored context each time it is
 * invoked. Being a Kotlin Function0, it lets the camera source defer the lookup until it first
 * needs the preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Lazily gives the app's preferences to the camera source.
 */
public final class CameraPreferencesProvider implements Function0<SharedPreferences> {
    public final Context context;

    public CameraPreferencesProvider(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences invoke() {
        return context.getSharedPreferences("dip", Context.MODE_PRIVATE);
    }
}
