package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

/** Lets a progress animation's last play end it: the listener leaves once the animation ends. */
public class LottieAnimationListener extends AnimatorListenerAdapter {
    public final LottieAnimationView lottie;

    public LottieAnimationListener(LottieAnimationView lottie) {
        this.lottie = lottie;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        lottie.removeAnimatorListener(this);
    }
}
