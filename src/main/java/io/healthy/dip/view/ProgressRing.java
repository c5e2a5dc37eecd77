/*
 * Draws an arc from the top whose sweep is progress times a full turn. The animator moves progress
 * toward 1 and redraws on each value. Callers start the animator themselves, and resetAnimator
 * replaces it with one that begins at the current progress.
 */
package io.healthy.dip.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills clockwise with the progress (0 to 1) that its animator drives.
 */
public class ProgressRing extends View {
    public ValueAnimator animator;
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 6 dp, converted to pixels for this screen's density.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF00897B);
        resetAnimator();
    }

    /** A fresh animator that draws each value it reaches, in place of the old one. */
    public void resetAnimator() {
        if (animator != null) {
            animator.cancel();
        }
        // Starting at the current progress lets a reset carry on from where the ring stands rather
        // than from empty.
        animator = ValueAnimator.ofFloat(progress, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps it inside the view. For example, a progress of 0.25
        // sweeps 90 degrees clockwise from the top.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, -90f, 360f * progress, false, paint);
    }
}
