// Stand-in for the Play services measurement service connection (play-services-measurement, not
// served): when the connection drops or is suspended it has the client handle it on the worker.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionOwner implements ServiceConnection {
    public final ScreenReporter reporter;

    public ServiceConnectionOwner(ScreenReporter reporter) {
        this.reporter = reporter;
    }

    /** The client talks to the in-process service stand-in, so a bound binder is not used. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        reporter.container.getScheduler().post(new ServiceDisconnectRunnable(this, name));
    }

    public void onConnectionSuspended(int cause) {
        reporter.container.getScheduler().post(new ServiceStartTask(this));
    }
}
