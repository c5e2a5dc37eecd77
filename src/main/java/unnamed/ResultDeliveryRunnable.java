package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;

/**
 * Runnable that hands the decoder stats to the dispatcher's listener as a video-disabled event, on
 * whatever thread runs it.
 */
public final class ResultDeliveryRunnable implements Runnable {
    public final VideoRendererListener.EventDispatcher target;
    public final DecoderCounters result;

    public ResultDeliveryRunnable(VideoRendererListener.EventDispatcher eventDispatcher, DecoderCounters stats) {
        this.target = eventDispatcher;
        this.result = stats;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is constructed.
        VideoRendererListener listener = this.target.listener;
        int sdkVersion = Util.SDK_INT;
        listener.onVideoDisabled(this.result);
    }
}
