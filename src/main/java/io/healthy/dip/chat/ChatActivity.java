package io.healthy.dip.chat;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ChatFragment;
import unnamed.R;

/** Hosts the chat screen on the script asset named by the "script" extra. */
public class ChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.chat_container);
        setContentView(container);
        if (savedInstanceState == null) {
            String script = getIntent().getStringExtra(ChatFragment.SCRIPT);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chat_container, ChatFragment.newInstance(script != null ? script : "chat_input_demo"))
                    .commitNow();
        }
    }
}
