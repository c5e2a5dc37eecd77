/*
 * Resizes a view on each animator frame by adding a share of the given factors to the base width
 * and height. Only these dimensions, the view and the factors are kept from the constructor.
 */
package unnamed

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View

class ViewSizeAnimator(private val widthFactor: Int?, private val baseWidth: Int,
                       private val heightFactor: Int?, private val baseHeight: Int,
                       private val view: View,
                       startConfiguration: AnimationSpec,
                       endConfiguration: AnimationSpec,
                       duration: Long, delay: Long,
                       interpolator: TimeInterpolator,
                       onAnimationCompleted: AnimationCallback) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    // The animator must produce Float values, or this cast throws.
    val animatedFraction = (valueAnimator.animatedValue) as Float
    if (widthFactor != null) {
      // The product is cut toward zero: base 100, factor 50 and fraction 0.5 give 125. A null
      // factor leaves that side unchanged.
      view.layoutParams.width = baseWidth + (widthFactor * animatedFraction).toInt()
    }
    if (heightFactor != null) {
      view.layoutParams.height = baseHeight + (heightFactor * animatedFraction).toInt()
    }
    // Assigning the params back makes the view request a new layout so the new size shows.
    view.layoutParams = view.layoutParams
  }
}
