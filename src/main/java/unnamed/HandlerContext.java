package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerContext extends yw2 implements kv2 {
    public volatile HandlerContext _immediate;
    public final boolean invokeImmediately;
    public final HandlerContext immediate;
    public final String name;

    public final Handler handler;

    public void c(long j, final lu2<? super ep2> continuation) {
        final Runnable resumeRunnable = new Runnable() {
            @Override
            public final void run() {
                continuation.e(HandlerContext.this, ep2.a);
            }
        };
        // clamp very long delays
        this.handler.postDelayed(resumeRunnable, j > 4611686018427387903L ? 4611686018427387903L : j);
        final class CancelHandler extends fs2 implements jr2<Throwable, ep2> {
            public CancelHandler() {
                super(1);
            }

            @Override
            public Object e(Object obj) {
                Throwable th = (Throwable) obj;
                // On cancellation the pending runnable is removed, so the posted runnable does not
                // resume a cancelled continuation.
                HandlerContext.this.handler.removeCallbacks(resumeRunnable);
                return ep2.a;
            }
        }
        ((mu2) continuation).q(new CancelHandler());
    }

    /**
     * Equality and hashCode use only handler identity, so the immediate and plain variants compare
     * equal.
     */
    public boolean equals(Object obj) {
        return (obj instanceof HandlerContext) && ((HandlerContext) obj).handler == this.handler;
    }

    public void h(cq2 context, Runnable runnable) {
        this.handler.post(runnable);
    }

    public int hashCode() {
        return System.identityHashCode(this.handler);
    }

    public String toString() {
        String str = C();
        if (str == null) {
            str = this.name;
            if (str == null) {
                str = this.handler.toString();
            }
            if (this.invokeImmediately) {
                str = Strings.g(str, ".immediate");
            }
        }
        return str;
    }

    public boolean w(cq2 context) {
        // This is always true when invokeImmediately is off; otherwise es2.a decides from the
        // current and handler loopers.
        return !this.invokeImmediately || !es2.a(Looper.myLooper(), this.handler.getLooper());
    }

    public mw2 x() {
        return this.immediate;
    }

    public HandlerContext(Handler handler, String name, boolean invokeImmediately) {
        super(null);
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
        // The copy is built with true, so its constructor takes itself as _immediate and the
        // nesting stops after one level.
        this._immediate = invokeImmediately ? this : null;
        HandlerContext handlerContext = this._immediate;
        if (handlerContext == null) {
            handlerContext = new HandlerContext(handler, name, true);
            this._immediate = handlerContext;
        }
        this.immediate = handlerContext;
    }
}
