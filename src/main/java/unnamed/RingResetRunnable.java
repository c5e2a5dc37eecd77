package unnamed;

import io.healthy.dip.view.ProgressRing;

/** Resets a progress ring's animator once its fill has ended. */
public class RingResetRunnable implements Runnable {
    public final ProgressRing ring;

    public RingResetRunnable(ProgressRing ring) {
        this.ring = ring;
    }

    @Override
    public void run() {
        ring.resetAnimator();
    }
}
