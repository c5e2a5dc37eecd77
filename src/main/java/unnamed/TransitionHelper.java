package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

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
    public static ThreadLocal<WeakReference<IndexedMap<ViewGroup, ArrayList<Transition>>>> runningTransitions;
    
    static {
        TransitionHelper.defaultTransition = new AutoTransition();
        TransitionHelper.runningTransitions = new ThreadLocal<WeakReference<IndexedMap<ViewGroup, ArrayList<Transition>>>>();
        TransitionHelper.pendingSceneRoots = new ArrayList<ViewGroup>();
    }
    
    /**
     * Never returns null: an empty map is created and stored when this thread has none or the old
     * one was collected.
     */
    public static IndexedMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        final WeakReference<IndexedMap<ViewGroup, ArrayList<Transition>>> value = TransitionHelper.runningTransitions.get();
        IndexedMap<ViewGroup, ArrayList<Transition>> map;
        if (value != null && (map = value.get()) != null) {
            return map;
        }
        map = new IndexedMap<>();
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
            final IndexedMap<ViewGroup, ArrayList<Transition>> runningTransitions = TransitionHelper.getRunningTransitions();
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
            this.transition.b(new TransitionListenerBase() {
                @Override
                public void e(final Transition transition) {
                    runningTransitions.get(TransitionStarter.this.sceneRoot).remove(transition);
                    transition.z(this);
                }
            });
            this.transition.l(this.sceneRoot, false);
            if (list2 != null) {
                for (final Transition running : list2) {
                    running.B(this.sceneRoot);
                }
            }
            final Transition transition = this.transition;
            final ViewGroup sceneRoot = this.sceneRoot;
            // o and p are parallel: entry k of o pairs with entry k of p, and either side may be
            // null.
            transition.o = new ArrayList<>();
            transition.p = new ArrayList<>();
            final CapturedValuesMaps startValues = transition.k;
            final CapturedValuesMaps endValues = transition.l;
            // Matched entries are removed from startMap and endMap as pairing proceeds, so each
            // view is paired at most once across all passes.
            final IndexedMapBase startMap = new IndexedMap<>(startValues.viewValues);
            final IndexedMapBase endMap = new IndexedMap<>(endValues.viewValues);
            int i = 0;
            // Pair start and end values in the configured match order.
            while (true) {
                final int[] matchOrder = transition.n;
                if (i >= matchOrder.length) {
                    break;
                }
                final int match = matchOrder[i];
                // Value 1 pairs by the same View instance, 2 by nameValues key, 3 by idValues id
                // and 4 by itemIdValues id; any other value adds no pairs.
                if (match != 1) {
                    if (match != 2) {
                        if (match != 3) {
                            if (match == 4) {
                                final LongKeyedArray<View> startItems = startValues.itemIdValues;
                                final LongKeyedArray<View> endItems = endValues.itemIdValues;
                                for (int count = startItems.size(), j = 0; j < count; ++j) {
                                    final View startView = startItems.valueAt(j);
                                    // Both views must pass w() and must still have entries in
                                    // startMap and endMap.
                                    if (startView != null && transition.w(startView)) {
                                        final View endView = endItems.get(startItems.keyAt(j));
                                        if (endView != null && transition.w(endView)) {
                                            final CapturedValues start = (CapturedValues)startMap.getOrDefault(startView, null);
                                            final CapturedValues end = (CapturedValues)endMap.getOrDefault(endView, null);
                                            if (start != null && end != null) {
                                                transition.o.add(start);
                                                transition.p.add(end);
                                                startMap.remove(startView);
                                                endMap.remove(endView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            final SparseArray<View> startIds = startValues.idValues;
                            final SparseArray<View> endIds = endValues.idValues;
                            for (int size = startIds.size(), j = 0; j < size; ++j) {
                                final View startView = startIds.valueAt(j);
                                if (startView != null && transition.w(startView)) {
                                    final View endView = endIds.get(startIds.keyAt(j));
                                    if (endView != null && transition.w(endView)) {
                                        final CapturedValues start = (CapturedValues)startMap.getOrDefault(startView, null);
                                        final CapturedValues end = (CapturedValues)endMap.getOrDefault(endView, null);
                                        if (start != null && end != null) {
                                            transition.o.add(start);
                                            transition.p.add(end);
                                            startMap.remove(startView);
                                            endMap.remove(endView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else {
                        final IndexedMapBase startNames = startValues.nameValues;
                        final IndexedMapBase endNames = endValues.nameValues;
                        for (int count = startNames.entryCount, j = 0; j < count; ++j) {
                            final View startView = (View)startNames.valueAt(j);
                            if (startView != null && transition.w(startView)) {
                                final View endView = (View)endNames.get(startNames.keyAt(j));
                                if (endView != null && transition.w(endView)) {
                                    final CapturedValues start = (CapturedValues)startMap.getOrDefault(startView, null);
                                    final CapturedValues end = (CapturedValues)endMap.getOrDefault(endView, null);
                                    if (start != null && end != null) {
                                        transition.o.add(start);
                                        transition.p.add(end);
                                        startMap.remove(startView);
                                        endMap.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    int index = startMap.entryCount;
                    // Walks backwards because removeAt(index) shifts the entries after it.
                    while (--index >= 0) {
                        final View view = (View)startMap.keyAt(index);
                        if (view != null && transition.w(view)) {
                            final CapturedValues end = (CapturedValues)endMap.remove(view);
                            if (end != null && transition.w(end.view)) {
                                final CapturedValues start = (CapturedValues)startMap.removeAt(index);
                                transition.o.add(start);
                                transition.p.add(end);
                            }
                        }
                    }
                }
                ++i;
            }
            // Leftover start values are paired with null and leftover end values with null start,
            // but only for views that pass w().
            for (int j = 0; j < startMap.entryCount; ++j) {
                final CapturedValues start = (CapturedValues)startMap.valueAt(j);
                if (transition.w(start.view)) {
                    transition.o.add(start);
                    transition.p.add(null);
                }
            }
            for (int j = 0; j < endMap.entryCount; ++j) {
                final CapturedValues end = (CapturedValues)endMap.valueAt(j);
                if (transition.w(end.view)) {
                    transition.p.add(end);
                    transition.o.add(null);
                }
            }
            // Walks backwards because entries may be removed from runningAnimators inside the
            // loop.
            final IndexedMapBase runningAnimators = Transition.s();
            final int animatorCount = runningAnimators.entryCount;
            final ViewHelperImpl viewHelper = ViewHelpers.impl;
            final WindowIdWrapper windowId = new WindowIdWrapper(sceneRoot);
            for (int j = animatorCount - 1; j >= 0; --j) {
                final Animator animator = (Animator)runningAnimators.keyAt(j);
                if (animator != null) {
                    final Transition.AnimationInfo info = (Transition.AnimationInfo)runningAnimators.getOrDefault(animator, null);
                    // Only entries with a view, and a d equal to the window id built from
                    // sceneRoot, are considered.
                    if (info != null && info.a != null && windowId.equals(info.d)) {
                        final CapturedValues oldValues = info.c;
                        final View view = info.a;
                        final CapturedValues newStart = transition.u(view, true);
                        CapturedValues newEnd = transition.r(view, true);
                        // When u() and r() both give null, the end values fall back to the entry
                        // in l.viewValues.
                        if (newStart == null && newEnd == null) {
                            newEnd = transition.l.viewValues.get(view);
                        }
                        if ((newStart != null || newEnd != null) && info.e.v(oldValues, newEnd)) {
                            // Matched animators that have not started are dropped from the map;
                            // started or running ones are cancelled.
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
            // Runs only after conflicting animators have been dropped or cancelled above.
            transition.p(sceneRoot, transition.k, transition.l, transition.o, transition.p);
            transition.C();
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
                    running.B(sceneRoot);
                }
            }
            transition.m(true);
        }
    }
}
