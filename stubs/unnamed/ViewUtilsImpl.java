package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Stand-in for androidx.transition's package-private ViewUtilsBase/Api22/Api23/Api29: a view's
 * transition alpha and its bounds. From API 29 the platform's public View methods are used; before
 * that the view's alpha stands for the transition alpha and the bounds are set edge by edge.
 */
public abstract class ViewUtilsImpl {
    public abstract float getTransitionAlpha(View view);

    public abstract void setTransitionAlpha(View view, float alpha);

    public abstract void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);
}

class ViewUtilsBase extends ViewUtilsImpl {
    @Override
    public float getTransitionAlpha(View view) {
        return view.getAlpha();
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}

class ViewUtilsApi22 extends ViewUtilsBase {
}

class ViewUtilsApi23 extends ViewUtilsApi22 {
}

class ViewUtilsApi29 extends ViewUtilsApi23 {
    @Override
    public float getTransitionAlpha(View view) {
        return Build.VERSION.SDK_INT >= 29 ? view.getTransitionAlpha() : super.getTransitionAlpha(view);
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.setTransitionAlpha(alpha);
        } else {
            super.setTransitionAlpha(view, alpha);
        }
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        } else {
            super.setLeftTopRightBottom(view, left, top, right, bottom);
        }
    }
}
