/*
 * Base camera source holding state shared by its subclasses. This state is a CameraConfig built
 * from 1920, 1080, five false values and 0.0f, plus frame, preview and error callbacks that
 * callers set. It reads a camera2 support flag from SharedPreferences obtained lazily through
 * CameraPreferencesProvider. It toggles the config's enabledFlag by passing the config back
 * through setCameraConfig. It also maps the current display rotation to a rotation value taken
 * from OrientationTables, with the table chosen by sensor orientation.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

public abstract class CameraSupport implements CameraSource {

    /**
     * Property descriptors for delegated values; isCamera2Supported takes index 0 only to pass it
     * through a null check.
     */
    public static final KProperty[] $$delegatedProperties = {new PropertyReference0Impl(CameraSupport.class, "isCamera2Supported", "<v#0>", 0)};
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public static final KProperty[] $$delegatedProperties = {new PropertyReference0Impl(Companion.class, "isDeviceCompatible", "<v#0>", 0), new PropertyReference0Impl(Companion.class, "isCamera2Supported", "<v#1>", 0)};

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public Function2<? super String, ? super Integer, Unit> onFrame;
    public volatile boolean initialized;
    public static volatile int instanceCount = 0;
    public CameraConfig cameraConfig;
    public Function3<Object, ? super Integer, ? super Size, Unit> previewCallback;
    public Function1<? super Exception, Unit> onError;

    public CameraSupport() {
        this.cameraConfig = new CameraConfig(1920, 1080, false, false, false, false, false, 0.0f);
    }

    @Override
    public CameraConfig getCameraConfig() {
        return this.cameraConfig;
    }

    @Override
    public boolean isCamera2Supported(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Boolean defaultValue = Boolean.FALSE;

        // A new Lazy is built on each call, so the preferences are looked up once per call rather
        // than cached between calls.
        Lazy lazy = LazyKt.lazy(new CameraPreferencesProvider(context));
        KProperty property = $$delegatedProperties[0];
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences preferences = (SharedPreferences) lazy.getValue();
        // The result is the boolean stored under the key "version", or false when that key is
        // absent.
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean("version", defaultValue.booleanValue());
        } else {
            throw new IllegalArgumentException("This type can't be saved into Preferences");
        }
    }

    @Override
    public void setPreviewCallback(Function3<Object, ? super Integer, ? super Size, Unit> previewCallback) {
        // Unlike setErrorCallback, this setter does not check its argument, so null is stored as
        // given.
        this.previewCallback = previewCallback;
    }

    @Override
    public void setErrorCallback(Function1<? super Exception, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.onError = callback;
    }

    @Override
    public void setEnabledFlag(boolean change) {
        CameraConfig config = this.cameraConfig;
        // If the flag already equals change, this returns without calling setCameraConfig.
        // Otherwise flipping it sets it to change: false with change true becomes true. The same
        // config object is then passed back through setCameraConfig.
        if (config.enabledFlag == change) {
            return;
        }
        config.enabledFlag = !config.enabledFlag;
        this.setCameraConfig(config);
    }

    public void setCameraConfig(CameraConfig cameraConfig) {
        Intrinsics.checkNotNullParameter(cameraConfig, "cameraConfig");
        this.cameraConfig = cameraConfig;
    }

    public final int getRotation(Activity activity, int sensorOrientation) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int displayRotation = 0;
        WindowManager windowManager = activity.getWindowManager();

        // A null window manager or display leaves displayRotation at 0.
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                displayRotation = display.getRotation();
            }
        }

        // A sensor orientation of 270 uses INVERSE_ORIENTATIONS. 90 and every other value use
        // ORIENTATIONS. Both tables are indexed by the display's rotation constant.
        if (sensorOrientation == 90) {
            return OrientationTables.ORIENTATIONS.get(displayRotation);
        } else if (sensorOrientation == 270) {
            return OrientationTables.INVERSE_ORIENTATIONS.get(displayRotation);
        } else
            return OrientationTables.ORIENTATIONS.get(displayRotation);
    }
}
