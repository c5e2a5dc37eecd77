/*
 * Runnable that tells a video renderer listener that video was disabled, passing it the decoder
 * counters captured at construction.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class ResultDeliveryRunnable implements Runnable {
    public final VideoRendererListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public ResultDeliveryRunnable(VideoRendererListener.EventDispatcher eventDispatcher, DecoderCounters stats) {
        this.dispatcher = eventDispatcher;
        this.counters = stats;
    }

    @Override
    public final void run() {
        // The listener is read from the dispatcher when run executes, not when the task is
        // created.
        VideoRendererListener listener = this.dispatcher.listener;
        listener.onVideoDisabled(this.counters);
    }
}
