package io.healthy.dip.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.healthy.dip.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHolder;
import unnamed.ChatItemAdapter;
import unnamed.ChatItem;
import unnamed.ChatItemType;
import unnamed.ChatMessageType;
import unnamed.PreferencesStore;
import unnamed.R;
import unnamed.SoundSettingsController;

/**
 * The old-chat screen: a list of steps (ChatItemAdapter) under a bar with cancel, the countdown and
 * the sound toggle. Its buttons call onChatButton, its cancel onCancelButton.
 */
public abstract class ChatActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ChatItemAdapter adapter;
    public final ChatScroller chatScroller = new ChatScroller();
    public PreferencesStore preferences;
    public SoundSettingsController soundSettings;
    private int nextItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        preferences = AppHolder.appComponent.preferencesProvider.get();
        soundSettings = new SoundSettingsController(preferences, AppHolder.appComponent.analyticsLoggerProvider.get()) {
        };
        CheckBox sound = findViewById(R.id.chat_sound);
        sound.setChecked(preferences.isSoundEnabled());
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                preferences.sharedPreferences.edit().putBoolean("Sound", checked).apply();
            }
        });
        recyclerView = findViewById(R.id.chat_recycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    /** A step button was pressed. */
    public abstract void onChatButton(View button);

    public abstract void onCancelButton(View button);

    /** Fills the list anew with these steps. */
    public void showItems(List<ChatItemType> steps, ChatItemAdapter.ChatAdapterListener listener) {
        List<ChatItem> rows = new ArrayList<>();
        for (ChatItemType step : steps) {
            rows.add(createChatItem(step));
        }
        adapter = new ChatItemAdapter(rows, 0, listener);
        recyclerView.setAdapter(adapter);
    }

    /** The row of a step: its button, its video, or its text. */
    public ChatItem createChatItem(ChatItemType step) {
        ChatMessageType type = step.getButtonText() != 0 ? ChatMessageType.BUTTON
                : step.getVideoRes() != 0 ? ChatMessageType.BOT_VIDEO : ChatMessageType.BOT_BUBBLE;
        int text = type == ChatMessageType.BUTTON ? step.getButtonText() : step.getName();
        ChatItem item = new ChatItem(type, nextItemId++, text != 0 ? getString(text) : "");
        item.videoRes = step.getVideoRes();
        return item;
    }

    /** Adds a step's row; the list follows it when it showed the end, or always when animate. */
    public void addStep(boolean animate, ChatItemType step) {
        if (animate) {
            chatScroller.scroll(false, true, true);
        }
        boolean endOfTheList = layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1;
        adapter.addItem(createChatItem(step));
        if (endOfTheList) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** After delayMs, brings the row at position to offset pixels from the top (or smoothly into view). */
    public void scrollAfterUpdate(final int position, final int offset, int alignment, long delayMs, final boolean smooth) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (smooth) {
                    recyclerView.smoothScrollToPosition(position);
                } else {
                    layoutManager.scrollToPositionWithOffset(position, offset);
                }
            }
        }, delayMs);
    }

    /** The user answered a step: the list goes to its end, where the next step comes. */
    public void onStepButton() {
        chatScroller.scroll(true, true, true);
    }

    public class ChatScroller {
        /** Scrolls to the last row (or keeps the first visible one); unless always, only from the end. */
        public void scroll(boolean smooth, boolean toEnd, boolean always) {
            int last = adapter == null ? -1 : adapter.getItemCount() - 1;
            if (last < 0 || (!always && layoutManager.findLastVisibleItemPosition() != last)) {
                return;
            }
            int target = toEnd ? last : layoutManager.findFirstVisibleItemPosition();
            if (smooth) {
                recyclerView.smoothScrollToPosition(target);
            } else {
                recyclerView.scrollToPosition(target);
            }
        }
    }
}
