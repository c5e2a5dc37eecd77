/*
 * Ties an ExoPlayer's lifetime to the row's attachment. Attaching, or binding while already
 * attached, starts silent playback of the bound item, and detaching releases the player.
 */
package unnamed;

import android.view.TextureView;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/**
 * A step video row: while on screen it plays the item's raw video without sound (AudioPlayer plays
 * its sound) from the item's playback position; a tap on it tells the listener (which replays the
 * step).
 */
public class BotVideoViewHolder extends ChatViewHolder {
    public ChatItemAdapter.ChatAdapterListener listener;
    public ExoPlayer player;

    public BotVideoViewHolder(View view) {
        super(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // listener must be set before the first tap. getAdapterPosition can return
                // NO_POSITION while the row is being removed.
                listener.onItemClicked(getAdapterPosition());
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                play();
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
                // A released player cannot be reused, so the field is cleared and play builds a
                // new one on the next attach.
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        });
    }

    @Override
    public void bind(ChatItem chatItem) {
        super.bind(chatItem);
        // A row can be rebound while it is still attached, and then no attach event follows, so
        // playback restarts here with the new item.
        if (itemView.isAttachedToWindow()) {
            play();
        }
    }

    private void play() {
        // An attach that comes before any bind has nothing to play.
        if (item == null) {
            return;
        }
        // The player and its texture view are set up once per attachment; later binds only swap
        // the media item.
        if (player == null) {
            player = new ExoPlayer.Builder(itemView.getContext()).build();
            player.setVolume(0f);
            player.setVideoTextureView((TextureView) itemView.findViewById(R.id.chat_video));
        }
        player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(item.videoRes)));
        player.prepare();
        // The seek comes after prepare, so playback starts at the item's saved position in
        // milliseconds.
        setPlaybackPosition(item.playbackPosition);
        player.play();
    }

    public void setPlaybackPosition(int positionMs) {
        // Does nothing while no player exists, such as when the row is detached.
        if (player != null) {
            player.seekTo(positionMs);
        }
    }
}
