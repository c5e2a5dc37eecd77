/*
 * Handles taps on a chat screen's toolbar menu, toggling sound for the sound item and leaving
 * other items unhandled.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final ChatFragment owner;

    public ToolbarMenuClickListener(ChatFragment chatFragment) {
        this.owner = chatFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.getItemId() == R.id.action_sound) {
            ChatFragment.getSoundController(this.owner).toggleSound();
            return true;
        }
        // Returning false reports the click as not consumed for any other item id.
        return false;
    }
}
