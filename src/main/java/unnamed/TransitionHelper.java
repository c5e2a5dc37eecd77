package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionAccess;
import androidx.transition.TransitionListenerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Starts a transition on a scene root at its next pre-draw and tracks running transitions per
 * scene root.
 */
public class TransitionHelper
{
    public static Transition defaultTransition;
    /**
     * Roots waiting for their pre-draw. onPreDraw starts a transition only if its root is still
     * listed here.
     */
    public static ArrayList<ViewGroup> pendingSceneRoots;
    /**
     * Per-thread map held weakly. It may be collected when nothing else references it, and is then
     * rebuilt empty.
     */
    public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions;
    
    static {
        TransitionHelper.defaultTransition = new AutoTransition();
        TransitionHelper.runningTransitions = new ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>();
        TransitionHelper.pendingSceneRoots = new ArrayList<ViewGroup>();
    }
    
    /**
     * Never returns null: an empty map is created and stored when this thread has none or the old
     * one was collected.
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
    
    /**
     * Both handlers unregister the listener, so at most one of them does its work for a given
     * root.
     */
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
            // Unregistering first makes this a one-shot listener, even when the early return below
            // is taken.
            this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            this.sceneRoot.removeOnAttachStateChangeListener(this);
            // If the root is no longer pending, for example after a detach, nothing starts;
            // returning true lets the draw go ahead.
            if (!TransitionHelper.pendingSceneRoots.remove(this.sceneRoot)) {
                return true;
            }
            final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions = TransitionHelper.getRunningTransitions();
            ArrayList<Transition> list = runningTransitions.get(this.sceneRoot);
            ArrayList<Transition> list2;
            if (list == null) {
                list = new ArrayList<Transition>();
                runningTransitions.put(this.sceneRoot, list);
                list2 = null;
            }
            else if (list.size() > 0) {
                // Snapshot of the transitions already on this root, taken before this one is
                // added, so it is not included.
                list2 = new ArrayList<Transition>(list);
            }
            else {
                list2 = null;
            }
            list.add(this.transition);
            // The listener captures this thread's map, so the removal hits the map the transition
            // was added to, even if the weak reference is later rebuilt.
            this.transition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(final Transition transition) {
                    runningTransitions.get(TransitionStarter.this.sceneRoot).remove(transition);
                    transition.removeListener(this);
                }
            });
            TransitionAccess.captureValues(this.transition, this.sceneRoot, false);
            if (list2 != null) {
                for (final Transition running : list2) {
                    running.resume(this.sceneRoot);
                }
            }
            // Pairs the captured start and end values, cancels running animators that the new
            // values make obsolete, then creates and runs this transition's animators.
            TransitionAccess.playTransition(this.transition, this.sceneRoot);
            return true;
        }

        @Override
        public void onViewAttachedToWindow(final View view) {
        }

        /**
         * Abandons the pending start: the listeners are removed, and the root leaves
         * pendingSceneRoots, so onPreDraw does nothing for it.
         */
        @Override
        public void onViewDetachedFromWindow(final View view) {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
            TransitionHelper.pendingSceneRoots.remove(sceneRoot);
            // This call may create an empty map, which then gives null for the root.
            final ArrayList<Transition> list = TransitionHelper.getRunningTransitions().get(sceneRoot);
            if (list != null && list.size() > 0) {
                for (final Transition running : list) {
                    running.resume(sceneRoot);
                }
            }
            TransitionAccess.clearValues(transition, true);
        }
    }
}
