package unnamed;

/**
 * Runnable that hands the decoder stats to the dispatcher's listener as a video-disabled event, on
 * whatever thread runs it.
 */
public final class ResultDeliveryRunnable implements Runnable {
    public final VideoRendererListener.EventDispatcher target;
    public final DecoderStats result;

    public ResultDeliveryRunnable(VideoRendererListener.EventDispatcher eventDispatcher, DecoderStats stats) {
        this.target = eventDispatcher;
        this.result = stats;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is constructed.
        VideoRendererListener listener = this.target.listener;
        int sdkVersion = PlatformInfo.SDK_VERSION;
        listener.onVideoDisabled(this.result);
    }
}
