/*
 * A no-argument callback that makes the holder's replay view clickable again and detaches the
 * player from its PlayerView.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

public final class ResetPlayerAction extends Lambda<Unit> implements Function0<Unit> {
    public final ReplayableVideoBubbleViewHolder holder;

    public ResetPlayerAction(ReplayableVideoBubbleViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        TextView textView = this.holder.replay;
        // Each view reference is checked before use; a null replay or playerView throws an
        // uninitialized-property exception, and a null replay throws before playerView is touched.
        if (textView != null) {
            textView.setClickable(true);
            PlayerView playerView = this.holder.playerView;
            if (playerView != null) {
                playerView.setPlayer(null);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("playerView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("replay");
        throw null;
    }
}
