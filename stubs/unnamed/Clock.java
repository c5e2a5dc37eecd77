// Stand-in for the data-transport clock (com.google.android.datatransport time.Clock, not served): a
// source of time in milliseconds. NetworkConnectionDetails below stands in for its record of the
// network an event was sent on.
package unnamed;

public interface Clock {
    long getTime();
}

abstract class NetworkConnectionDetails {
}
