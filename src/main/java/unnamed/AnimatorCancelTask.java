/*
 * Wraps one cleanup step as a Kotlin no-argument function. When invoked, it removes a single
 * ValueAnimator from the list that the ChatItemAnimator keeps for this holder in runningAnimators.
 * It then runs the listener's onFinished callback if both the listener and the callback are set,
 * and it returns Unit.INSTANCE.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnimatorCancelTask extends Lambda<Unit> implements Function0<Unit> {
    public final ChatItemAnimator itemAnimator;
    public final ChatHolder holder;
    public final ValueAnimator animator;
    public final AnimationCallback listener;


    public AnimatorCancelTask(ChatItemAnimator itemAnimator, ChatHolder holder, ValueAnimator animator, AnimationCallback listener) {
        // Arity 0 matches the no-argument invoke required by Function0.
        super(0);
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        // If the lookup returns null for this holder, nothing is removed, but the listener step
        // below still runs.
        List<ValueAnimator> animators = this.itemAnimator.runningAnimators.get(this.holder);
        if (animators != null) {
            animators.remove(this.animator);
        }
        AnimationCallback listener = this.listener;

        if (listener != null) {
            Function0<Unit> onFinished = listener.onFinished;
            if (onFinished != null) {
                onFinished.invoke();
            }

            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
