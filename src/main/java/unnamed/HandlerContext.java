/*
 * Runs coroutines on an Android Handler's thread: dispatch posts each runnable to the handler, and
 * scheduleResumeAfterDelay posts a delayed resume that a cancellation handler removes again. Each
 * context is built with a twin whose invokeImmediately flag is true, and getImmediate returns that
 * twin; the twin skips the post when the caller is already on the handler's looper. Equality and
 * hashing both go by the handler's identity, so a context and its immediate twin compare equal.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class HandlerContext extends MainCoroutineDispatcher implements Delay {
    /**
     * Holds the immediate twin during construction: this itself when invokeImmediately is set,
     * otherwise a second instance created in the constructor.
     */
    public volatile HandlerContext _immediate;
    public final boolean invokeImmediately;
    public final HandlerContext immediate;
    public final String name;

    public final Handler handler;

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, final CancellableContinuation<? super Unit> continuation) {
        final Runnable resumeRunnable = new Runnable() {
            @Override
            public final void run() {
                // resumeUndispatched resumes the continuation right here on the handler thread
                // instead of dispatching it through this context a second time.
                continuation.resumeUndispatched(HandlerContext.this, Unit.INSTANCE);
            }
        };
        // clamp very long delays
        this.handler.postDelayed(resumeRunnable, timeMillis > 4611686018427387903L ? 4611686018427387903L : timeMillis);
        final class CancelHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
            public CancelHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Throwable cause) {
                HandlerContext.this.handler.removeCallbacks(resumeRunnable);
                return Unit.INSTANCE;
            }
        }
        // On cancellation the pending runnable is removed from the handler, so a cancelled delay's
        // resume is taken off the queue if it has not run yet.
        continuation.invokeOnCancellation(new CancelHandler());
    }

    public boolean equals(Object obj) {
        return (obj instanceof HandlerContext) && ((HandlerContext) obj).handler == this.handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        this.handler.post(runnable);
    }

    public int hashCode() {
        return System.identityHashCode(this.handler);
    }

    public String toString() {
        // A non-null string from toStringInternalImpl wins; otherwise the name is used, or the
        // handler's own string when name is null, with .immediate appended for the immediate twin,
        // e.g. name main gives main.immediate.
        String result = toStringInternalImpl();
        if (result == null) {
            result = this.name;
            if (result == null) {
                result = this.handler.toString();
            }
            if (this.invokeImmediately) {
                result = Intrinsics.stringPlus(result, ".immediate");
            }
        }
        return result;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // This is always true when invokeImmediately is off; otherwise areEqual decides from the
        // current and handler loopers.
        return !this.invokeImmediately || !Intrinsics.areEqual(Looper.myLooper(), this.handler.getLooper());
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return this.immediate;
    }

    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }

    public HandlerContext(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
        // The twin built below passes true, so this branch sets this and the recursion stops after
        // one level.
        this._immediate = invokeImmediately ? this : null;
        HandlerContext handlerContext = this._immediate;
        if (handlerContext == null) {
            handlerContext = new HandlerContext(handler, name, true);
            this._immediate = handlerContext;
        }
        this.immediate = handlerContext;
    }
}
