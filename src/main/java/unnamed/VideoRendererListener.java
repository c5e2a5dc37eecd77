/*
 * Declares callbacks for video renderer events, plus a nested dispatcher that posts an event to
 * the listener on a given handler's thread. A dispatcher built with a null listener keeps a null
 * handler and drops every dispatch; with a listener, the handler must be non-null.
 */
package unnamed;

import android.os.Handler;
import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

import java.util.Objects;

/**
 * A listener for video renderer events.
 */
public interface VideoRendererListener {

    void onVideoEnabled(DecoderCounters decoderCounters);

    void onDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onInputFormatChanged(Format format);

    void onRenderedSurface(Surface surface);

    void onVideoDisabled(DecoderCounters counters);

    void onVideoSizeChanged(
            int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame(int count, long timeMs);

    /**
     * Dispatches events to a {@link VideoRendererListener}.
     */
    final class EventDispatcher {

        public final VideoRendererListener listener;
        public final Handler handler;

        public EventDispatcher(Handler handler, VideoRendererListener listener) {
            // requireNonNull throws a NullPointerException when a listener is given without a
            // handler.
            this.handler = listener != null ? Objects.requireNonNull(handler) : null;
            this.listener = listener;
        }

        /**
         * Invokes {@link VideoRendererListener#onVideoSizeChanged(int, int, int, float)}.
         */
        public void dispatchVideoSize(
                final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
            if (handler != null) {
                // The listener call runs later on the handler's looper thread rather than on the
                // caller's thread; the final parameters are captured by the lambda.
                handler.post(() -> listener.onVideoSizeChanged(
                        width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
            }
        }
    }
}
