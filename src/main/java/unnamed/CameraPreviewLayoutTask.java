/*
 * Runnable that logs the camera preview size and fits the preview processor's transform and frame
 * size to the preview view. It then resets the processor, stamps its start time and fades the
 * overlay away.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Size;

import io.healthy.dip.camera.BaseCameraActivity;

import java.util.Objects;

public final class CameraPreviewLayoutTask implements Runnable {
   public final BaseCameraActivity activity;

   public CameraPreviewLayoutTask(BaseCameraActivity baseCameraActivity) {
      this.activity = baseCameraActivity;
   }

   @Override
   public final void run() {
      this.activity.analyticsLogger.logEvent(false, AnalyticsEvent.CAMERA_INFO, this.activity.cameraPreview.getPreviewSize().width, this.activity.cameraPreview.getPreviewSize().height);
      PreviewProcessor processor = this.activity.previewProcessor;
      int viewWidth = this.activity.previewView.getWidth();
      int viewHeight = this.activity.previewView.getHeight();
      int rotation = this.activity.cameraPreview.getRotation();
      int previewWidth = this.activity.cameraPreview.getPreviewSize().width;
      int previewHeight = this.activity.cameraPreview.getPreviewSize().height;
      Size size = new Size(previewWidth, previewHeight);
      // The preview size is put in landscape order: longSide is the larger dimension and shortSide
      // the smaller, whichever way the camera reports them.
      int longSide = size.getWidth();
      int otherSide = size.getHeight();
      if (longSide < otherSide) {
         longSide = otherSide;
      }
      int shortSide = size.getWidth();
      otherSide = size.getHeight();
      if (shortSide > otherSide) {
         shortSide = otherSide;
      }
      PreviewTransform transform = processor.transform;
      transform.viewWidth = viewWidth;
      transform.viewHeight = viewHeight;
      // Scale fits the short side to the view height, and offsetX centres the scaled long side;
      // e.g. a 1920x1080 preview in a 1000x720 view gives scale 720/1080 ≈ 0.667 and offsetX (1280
      // − 1000)/2 = 140.
      transform.scale = (float) viewHeight / shortSide;
      transform.offsetX = (transform.scale * longSide - viewWidth) / 2.0F;
      transform.rotation = rotation;
      processor.reset();
      // Throws NullPointerException if the processor has no callback, after reset but before
      // startTime and frameInfo are set.
      Objects.requireNonNull(processor.callback);
      processor.startTime = SystemClock.elapsedRealtime();
      FrameInfo frameInfo = processor.frameInfo;
      frameInfo.width = longSide;
      frameInfo.height = shortSide;
      // The overlay fades to transparent over 600 ms after a 350 ms delay, and FadeEndAction then
      // runs with the activity.
      this.activity.overlayView.animate().alpha(0.0f).setDuration(600L).setStartDelay(350L).withEndAction(new FadeEndAction(this.activity)).start();
   }
}
