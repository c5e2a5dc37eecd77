package unnamed;

import android.view.View;

/**
 * A step video row with a replay button, which tells the listener as a tap on the video does.
 */
public class ReplayVideoViewHolder extends BotVideoViewHolder {
    public ReplayVideoViewHolder(View view) {
        super(view);
        view.findViewById(R.id.chat_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                listener.onItemClicked(getAdapterPosition());
            }
        });
    }
}
