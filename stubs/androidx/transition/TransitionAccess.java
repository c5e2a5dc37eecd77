/*
 * Forwards calls to Transition's package-private methods, and reaches private fields by reflection
 * through get and set. These look up a declared field by name, make it accessible and wrap any
 * ReflectiveOperationException in an IllegalStateException. AnimationInfo fields are looked up on
 * the object's runtime class, and the static getRunningAnimators is also reached by reflection, so
 * a renamed member fails when it is called, not at compile time.
 */
package androidx.transition;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Access to androidx.transition's package-private Transition steps and values, for the copy of
 * TransitionManager's starter in TransitionHelper (it pairs the captured values and cancels
 * superseded animators itself). Transition's private fields, its running animators and its
 * AnimationInfo are read by reflection: no other way reaches them.
 */
public final class TransitionAccess {
    private TransitionAccess() {
    }

    public static void captureValues(Transition transition, ViewGroup sceneRoot, boolean start) {
        transition.captureValues(sceneRoot, start);
    }

    public static void clearValues(Transition transition, boolean start) {
        transition.clearValues(start);
    }

    public static boolean isValidTarget(Transition transition, View view) {
        return transition.isValidTarget(view);
    }

    public static TransitionValues getMatchedTransitionValues(Transition transition, View view, boolean start) {
        return transition.getMatchedTransitionValues(view, start);
    }

    public static ArrayMap<View, TransitionValues> viewValues(Transition transition, boolean start) {
        return maps(transition, start).mViewValues;
    }

    public static SparseArray<View> idValues(Transition transition, boolean start) {
        return maps(transition, start).mIdValues;
    }

    public static LongSparseArray<View> itemIdValues(Transition transition, boolean start) {
        return maps(transition, start).mItemIdValues;
    }

    public static ArrayMap<String, View> nameValues(Transition transition, boolean start) {
        return maps(transition, start).mNameValues;
    }

    public static int[] matchOrder(Transition transition) {
        return (int[]) get(Transition.class, transition, "mMatchOrder");
    }

    /** The lists that createAnimators fills and getMatchedTransitionValues reads. */
    public static void setValuesLists(Transition transition, ArrayList<TransitionValues> start, ArrayList<TransitionValues> end) {
        set(transition, "mStartValuesList", start);
        set(transition, "mEndValuesList", end);
    }

    public static void createAnimators(Transition transition, ViewGroup sceneRoot,
            ArrayList<TransitionValues> start, ArrayList<TransitionValues> end) {
        transition.createAnimators(sceneRoot, maps(transition, true), maps(transition, false), start, end);
    }

    public static void runAnimators(Transition transition) {
        transition.runAnimators();
    }

    /** This thread's running animators, each with its AnimationInfo. */
    @SuppressWarnings("unchecked")
    public static ArrayMap<android.animation.Animator, Object> runningAnimators() {
        try {
            Method method = Transition.class.getDeclaredMethod("getRunningAnimators");
            method.setAccessible(true);
            return (ArrayMap<android.animation.Animator, Object>) method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object windowId(View view) {
        return ViewUtils.getWindowId(view);
    }

    public static View view(Object animationInfo) {
        return (View) get(animationInfo.getClass(), animationInfo, "mView");
    }

    public static TransitionValues values(Object animationInfo) {
        return (TransitionValues) get(animationInfo.getClass(), animationInfo, "mValues");
    }

    public static Object windowId(Object animationInfo) {
        return get(animationInfo.getClass(), animationInfo, "mWindowId");
    }

    public static Transition transition(Object animationInfo) {
        return (Transition) get(animationInfo.getClass(), animationInfo, "mTransition");
    }

    private static TransitionValuesMaps maps(Transition transition, boolean start) {
        return (TransitionValuesMaps) get(Transition.class, transition, start ? "mStartValues" : "mEndValues");
    }

    private static Object get(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Transition transition, String name, Object value) {
        try {
            Field field = Transition.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(transition, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
