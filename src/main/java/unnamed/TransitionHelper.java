/*
 * Runs a Transition for a scene root on the first pre-draw after registration, and tracks the
 * running transitions of each root per thread. TransitionStarter listens for both pre-draw and
 * detach and removes itself on either event. On pre-draw it starts only if its root is still in
 * pendingSceneRoots: it records the transition, captures end values, pairs start and end values by
 * the transition's match order, cancels superseded animators, then creates and runs animators. If
 * the root detaches first, the root leaves the pending list, transitions running on it are
 * resumed, and the captured start values are cleared.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionAccess;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionValues;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TransitionHelper
{
    public static Transition defaultTransition;
    /**
     * Scene roots whose transition has not started. A starter runs only when removing its root
     * from this list succeeds, so a root already removed gets no start.
     */
    public static ArrayList<ViewGroup> pendingSceneRoots;
    /**
     * Held through a weak reference, so the garbage collector may drop the map;
     * getRunningTransitions then builds a new one.
     */
    public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions;
    
    static {
        TransitionHelper.defaultTransition = new AutoTransition();
        TransitionHelper.runningTransitions = new ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>();
        TransitionHelper.pendingSceneRoots = new ArrayList<ViewGroup>();
    }
    
    /**
     * Returns this thread's map, or creates and stores an empty one when there is none or the weak
     * reference was cleared; callers hold it strongly while they use it.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        final WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> value = TransitionHelper.runningTransitions.get();
        ArrayMap<ViewGroup, ArrayList<Transition>> map;
        if (value != null && (map = value.get()) != null) {
            return map;
        }
        map = new ArrayMap<>();
        TransitionHelper.runningTransitions.set(new WeakReference<>(map));
        return map;
    }
    
    public static class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener
    {
        public Transition transition;
        public ViewGroup sceneRoot;

        public TransitionStarter(final Transition transition, final ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        @Override
        public boolean onPreDraw() {
            // Both listeners are removed first, so whichever event arrives first is the only one
            // handled for this registration.
            this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            this.sceneRoot.removeOnAttachStateChangeListener(this);
            // A root missing from the pending list gets no start; returning true lets the frame
            // draw normally.
            if (!TransitionHelper.pendingSceneRoots.remove(this.sceneRoot)) {
                return true;
            }
            // Kept in a local that the end listener below also uses, so removal hits this same map
            // even if the thread-local is later rebuilt.
            final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = TransitionHelper.getRunningTransitions();
            ArrayList<Transition> list = runningTransitions.get(this.sceneRoot);
            ArrayList<Transition> previousRunning;
            if (list == null) {
                list = new ArrayList<Transition>();
                runningTransitions.put(this.sceneRoot, list);
                previousRunning = null;
            }
            else if (list.size() > 0) {
                // Copy of the transitions already running on this root, taken before the new one
                // is added, so only those older ones are resumed below.
                previousRunning = new ArrayList<Transition>(list);
            }
            else {
                previousRunning = null;
            }
            list.add(this.transition);
            // When the transition ends, it removes itself from the root's list and detaches this
            // listener.
            this.transition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(final Transition transition) {
                    runningTransitions.get(TransitionStarter.this.sceneRoot).remove(transition);
                    transition.removeListener(this);
                }
            });
            // Captures the scene's end values; false selects end values.
            TransitionAccess.captureValues(this.transition, this.sceneRoot, false);
            // Transitions already running on the root are resumed only after the end values have
            // been captured.
            if (previousRunning != null) {
                for (final Transition running : previousRunning) {
                    running.resume(this.sceneRoot);
                }
            }
            final Transition transition = this.transition;
            final ViewGroup sceneRoot = this.sceneRoot;
            // The start and end lists are parallel: entry k of one pairs with entry k of the other,
            // and either side may be null.
            final ArrayList<TransitionValues> startList = new ArrayList<>();
            final ArrayList<TransitionValues> endList = new ArrayList<>();
            // The empty lists are set on the transition first and then filled in place below.
            TransitionAccess.setValuesLists(transition, startList, endList);
            // Copies of the captured view-to-values maps. Matched entries are removed from the
            // copies, so each view is paired at most once and what remains is unmatched.
            final SimpleArrayMap startMap = new ArrayMap<>(TransitionAccess.viewValues(transition, true));
            final SimpleArrayMap endMap = new ArrayMap<>(TransitionAccess.viewValues(transition, false));
            int i = 0;
            // Pair start and end values in the configured match order.
            while (true) {
                final int[] matchOrder = TransitionAccess.matchOrder(transition);
                if (i >= matchOrder.length) {
                    break;
                }
                final int match = matchOrder[i];
                // Value 1 pairs by the same View instance, 2 by transition name, 3 by view id
                // and 4 by item id; any other value adds no pairs.
                if (match != 1) {
                    if (match != 2) {
                        if (match != 3) {
                            if (match == 4) {
                                // Pairs start and end views that share an item id; for example,
                                // start key 42 is paired with end key 42.
                                final LongSparseArray<View> startItems = TransitionAccess.itemIdValues(transition, true);
                                final LongSparseArray<View> endItems = TransitionAccess.itemIdValues(transition, false);
                                for (int count = startItems.size(), j = 0; j < count; ++j) {
                                    final View startView = startItems.valueAt(j);
                                    // Both views must be valid targets and must still have entries in
                                    // startMap and endMap.
                                    if (startView != null && TransitionAccess.isValidTarget(transition, startView)) {
                                        final View endView = endItems.get(startItems.keyAt(j));
                                        if (endView != null && TransitionAccess.isValidTarget(transition, endView)) {
                                            final TransitionValues start = (TransitionValues)startMap.getOrDefault(startView, null);
                                            final TransitionValues end = (TransitionValues)endMap.getOrDefault(endView, null);
                                            if (start != null && end != null) {
                                                startList.add(start);
                                                endList.add(end);
                                                startMap.remove(startView);
                                                endMap.remove(endView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            // Same pairing, keyed by view id.
                            final SparseArray<View> startIds = TransitionAccess.idValues(transition, true);
                            final SparseArray<View> endIds = TransitionAccess.idValues(transition, false);
                            for (int size = startIds.size(), j = 0; j < size; ++j) {
                                final View startView = startIds.valueAt(j);
                                if (startView != null && TransitionAccess.isValidTarget(transition, startView)) {
                                    final View endView = endIds.get(startIds.keyAt(j));
                                    if (endView != null && TransitionAccess.isValidTarget(transition, endView)) {
                                        final TransitionValues start = (TransitionValues)startMap.getOrDefault(startView, null);
                                        final TransitionValues end = (TransitionValues)endMap.getOrDefault(endView, null);
                                        if (start != null && end != null) {
                                            startList.add(start);
                                            endList.add(end);
                                            startMap.remove(startView);
                                            endMap.remove(endView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // Same pairing, keyed by transition name; a name with no end view gets
                        // null and is skipped.
                        final SimpleArrayMap startNames = TransitionAccess.nameValues(transition, true);
                        final SimpleArrayMap endNames = TransitionAccess.nameValues(transition, false);
                        for (int count = startNames.size(), j = 0; j < count; ++j) {
                            final View startView = (View)startNames.valueAt(j);
                            if (startView != null && TransitionAccess.isValidTarget(transition, startView)) {
                                final View endView = (View)endNames.get(startNames.keyAt(j));
                                if (endView != null && TransitionAccess.isValidTarget(transition, endView)) {
                                    final TransitionValues start = (TransitionValues)startMap.getOrDefault(startView, null);
                                    final TransitionValues end = (TransitionValues)endMap.getOrDefault(endView, null);
                                    if (start != null && end != null) {
                                        startList.add(start);
                                        endList.add(end);
                                        startMap.remove(startView);
                                        endMap.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    // Walks backwards, so removeAt(index) does not shift entries not yet visited.
                    // endMap.remove drops the end values even when the end view is not a valid
                    // target, so they are not paired later either.
                    int index = startMap.size();
                    while (--index >= 0) {
                        final View view = (View)startMap.keyAt(index);
                        if (view != null && TransitionAccess.isValidTarget(transition, view)) {
                            final TransitionValues end = (TransitionValues)endMap.remove(view);
                            if (end != null && TransitionAccess.isValidTarget(transition, end.view)) {
                                final TransitionValues start = (TransitionValues)startMap.removeAt(index);
                                startList.add(start);
                                endList.add(end);
                            }
                        }
                    }
                }
                ++i;
            }
            // Leftover start values are paired with null and leftover end values with null start,
            // but only for valid targets.
            for (int j = 0; j < startMap.size(); ++j) {
                final TransitionValues start = (TransitionValues)startMap.valueAt(j);
                if (TransitionAccess.isValidTarget(transition, start.view)) {
                    startList.add(start);
                    endList.add(null);
                }
            }
            for (int j = 0; j < endMap.size(); ++j) {
                final TransitionValues end = (TransitionValues)endMap.valueAt(j);
                if (TransitionAccess.isValidTarget(transition, end.view)) {
                    endList.add(end);
                    startList.add(null);
                }
            }
            // Animators already running are walked backwards, so removing one does not shift
            // entries not yet visited.
            final SimpleArrayMap runningAnimators = TransitionAccess.runningAnimators();
            final int animatorCount = runningAnimators.size();
            final Object windowId = TransitionAccess.windowId(sceneRoot);
            for (int j = animatorCount - 1; j >= 0; --j) {
                final Animator animator = (Animator)runningAnimators.keyAt(j);
                if (animator != null) {
                    final Object info = runningAnimators.getOrDefault(animator, null);
                    // Only entries with a view, and a window id equal to the one built from
                    // sceneRoot, are considered.
                    if (info != null && TransitionAccess.view(info) != null && windowId.equals(TransitionAccess.windowId(info))) {
                        final TransitionValues oldValues = TransitionAccess.values(info);
                        final View view = TransitionAccess.view(info);
                        final TransitionValues newStart = transition.getTransitionValues(view, true);
                        // newEnd is the end values paired with this view's start entry in the
                        // lists built above.
                        TransitionValues newEnd = TransitionAccess.getMatchedTransitionValues(transition, view, true);
                        // When neither gives values, the end values fall back to the captured end
                        // values of the view.
                        if (newStart == null && newEnd == null) {
                            newEnd = TransitionAccess.viewValues(transition, false).get(view);
                        }
                        // An old animator is superseded only if the view takes part in the new
                        // transition and the old transition says going from its values to the new
                        // end needs a transition. If not yet started, it is just removed from the
                        // map; if running or started, it is cancelled.
                        if ((newStart != null || newEnd != null) && TransitionAccess.transition(info).isTransitionRequired(oldValues, newEnd)) {
                            if (!animator.isRunning() && !animator.isStarted()) {
                                runningAnimators.remove(animator);
                            }
                            else {
                                animator.cancel();
                            }
                        }
                    }
                }
            }
            // Animators are created from the paired lists and then run; returning true lets this
            // frame draw.
            TransitionAccess.createAnimators(transition, sceneRoot, startList, endList);
            TransitionAccess.runAnimators(transition);
            return true;
        }

        @Override
        public void onViewAttachedToWindow(final View view) {
        }

        @Override
        public void onViewDetachedFromWindow(final View view) {
            // Detaching before pre-draw undoes the registration: both listeners go, and removing
            // the root from the pending list stops any later start.
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
            TransitionHelper.pendingSceneRoots.remove(sceneRoot);
            final ArrayList<Transition> list = TransitionHelper.getRunningTransitions().get(sceneRoot);
            if (list != null && list.size() > 0) {
                for (final Transition running : list) {
                    running.resume(sceneRoot);
                }
            }
            // Clears the start values captured for this transition, since this starter will not
            // run it; true selects start values.
            TransitionAccess.clearValues(transition, true);
        }
    }
}
