package unnamed;

import android.app.Application;

/**
 * The app's Application: creates the shared objects once, in appComponent, for the screens.
 */
public class AppHolder extends Application {
    public static AppComponentImpl appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponentImpl(this);
    }
}
