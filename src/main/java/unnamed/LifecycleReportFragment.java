/*
 * Reports a host activity's lifecycle to its lifecycle registry through a headless fragment.
 * addIfAbsent attaches the fragment once per fragment manager under a fixed tag. Each lifecycle
 * callback then calls the framework method first and afterwards forwards the matching event
 * through dispatchEvent.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;

/**
 * Internal class used to receive lifecycle events from {@link Activity}
 */
public class LifecycleReportFragment extends Fragment {

    public static void addIfAbsent(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        // The tag lookup stops repeated calls from stacking extra report fragments, so events are
        // not forwarded more than once.
        if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction().add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the add right away, so a call that follows at once finds the tagged fragment
            // instead of adding a second one.
            manager.executePendingTransactions();
        }
    }

    /**
     * The event goes to the registry of a LifecycleRegistryOwner activity, or else to a
     * LifecycleOwner lifecycle that is a LifecycleRegistry. Any other activity gets nothing.
     */
    public final void dispatchEvent(Lifecycle.Event event) {
        Activity activity = this.getActivity();
        if (activity instanceof LifecycleRegistryOwner) {
            LifecycleRegistryOwner holder = (LifecycleRegistryOwner)activity;
            holder.getLifecycle().handleLifecycleEvent(event);
        } else if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry)lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ON_CREATE is sent from onActivityCreated, so it comes only once the activity's own
        // creation has finished.
        dispatchEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatchEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchEvent(Lifecycle.Event.ON_STOP);
    }
}
