package io.healthy.dip.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppHolder;
import unnamed.SystemUiVisibilityListener;

/**
 * Base of the app's screens: shows their errors and tracks whether the status bar shows.
 */
public class BaseActivity extends AppCompatActivity {
    public final ErrorDisplay errorDisplay = new ErrorDisplay();
    /** Whether the status bar shows; null until the system first reports it. */
    public Boolean statusBarVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorDisplay.analytics = AppHolder.appComponent.analyticsLoggerProvider.get().listener;
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
    }
}
