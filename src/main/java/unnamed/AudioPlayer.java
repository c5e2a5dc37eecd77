/*
 * Plays one raw resource at a time through a single MediaPlayer and keeps the current resource id.
 * A repeated call for the same id starts the existing player again instead of creating a new one.
 * Access to the player is synchronized on the instance. When the current player completes, it is
 * released and every registered CompletionCallback is told.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class AudioPlayer {

    public interface CompletionCallback {
        void onComplete();
    }

    public MediaPlayer mediaPlayer;
    public int resourceId;
    public final Context context;

    public final Set<CompletionCallback> listeners;

    public AudioPlayer(Context context) {
        // MediaPlayer.create later receives the application context rather than the caller's
        // context.
        this.context = context.getApplicationContext();
        // A set keeps each callback at most once; it is locked on itself while it is copied for
        // notification.
        this.listeners = Collections.newSetFromMap(new HashMap<CompletionCallback, Boolean>());
    }

    public synchronized int getPosition() {
        // Synchronized like release, so the player is not released between the null check and the
        // call. The field is read once so that the null check and the call use the same player.
        MediaPlayer player = mediaPlayer;
        return player != null ? player.getCurrentPosition() : 0;
    }

    public synchronized boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public synchronized void playResource(int resourceId, boolean isEnabled) {

        // Id 0 is treated as nothing to play and leaves the current player untouched.
        if (resourceId == 0) return;

        if (this.resourceId != resourceId) {
            releasePlayer();

            // A false isEnabled plays the sound at volume 0 instead of skipping it.
            float volume = (isEnabled) ? 1f : 0f;

            mediaPlayer = MediaPlayer.create(context, resourceId);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setVolume(volume, volume);
            this.resourceId = resourceId;
        }

        mediaPlayer.start();
    }

    public final synchronized void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            // Resetting the id to 0 makes the next playResource build a fresh player even for the
            // same resource.
            this.resourceId = 0;
        }
    }

    public synchronized void stopPlayback() {
        releasePlayer();
    }

    public final MediaPlayer.OnCompletionListener completionListener =
            new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Only completion of the current player counts; a player that has already been
            // replaced is ignored.
            if (mp == mediaPlayer) {
                releasePlayer();
                ArrayList<CompletionCallback> localListeners;
                synchronized (listeners) {
                    // The callbacks run on a copy outside the lock, so a callback may add or
                    // remove listeners.
                    localListeners = new ArrayList<>(listeners);
                }
                for (CompletionCallback listener : localListeners) {
                    listener.onComplete();
                }
            }
        }
    };
}
