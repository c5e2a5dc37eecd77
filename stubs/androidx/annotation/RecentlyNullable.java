package androidx.annotation;

/** Stand-in for the Android SDK's androidx.annotation.RecentlyNullable (only in the SDK's android.jar, not served): a marker. */
public @interface RecentlyNullable {
}
