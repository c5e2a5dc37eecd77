/*
 * Merges consecutive list-update notifications into fewer calls on a wrapped ListUpdateCallback.
 * It keeps one pending event in type (0 none, 1 insert, 2 remove, 3 change), position, count and
 * payload. Each new event either extends the pending range or first flushes it through
 * dispatchLastEvent and then becomes the new pending event. Moves are never merged; they flush at
 * once. Callers must call dispatchLastEvent after their last update, or the final pending event is
 * never delivered.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

public class BatchingListUpdateCallback implements ListUpdateCallback {
    public final ListUpdateCallback callback;
    public int type = 0;
    public int position = -1;
    public int count = -1;
    public Object payload = null;

    public BatchingListUpdateCallback(ListUpdateCallback listUpdateCallback) {
        this.callback = listUpdateCallback;
    }

    @Override
    public void onInserted(int position, int count) {
        int lastPosition;
        // An insert merges when it starts inside the pending inserted range or right after it;
        // e.g. pending (5, 3) plus an insert of 2 at 8 gives (5, 5).
        if (this.type == 1 && position >= (lastPosition = this.position) && position <= lastPosition + this.count) {
            this.count += count;
            this.position = Math.min(position, lastPosition);
            return;
        }
        dispatchLastEvent();
        this.position = position;
        this.count = count;
        this.type = 1;
    }

    @Override
    public void onRemoved(int position, int count) {
        int lastPosition;
        // A remove merges when the pending removal's start lies within the new range; e.g. pending
        // (5, 2) then remove (3, 2): 5 is not below 3 and not above 3+2, so the result is (3, 4).
        if (this.type != 2 || (lastPosition = this.position) < position || lastPosition > position + count) {
            dispatchLastEvent();
            this.position = position;
            this.count = count;
            this.type = 2;
            return;
        }
        this.count += count;
        this.position = position;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        dispatchLastEvent();
        this.callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        int end;
        if (this.type == 3) {
            int lastPosition = this.position;
            int lastCount = this.count;
            // Changes merge only when the ranges touch or overlap and the payload is the same
            // reference, since the test uses == rather than equals.
            if (position <= lastPosition + lastCount && (end = position + count) >= lastPosition && this.payload == payload) {
                this.position = Math.min(position, lastPosition);
                this.count = Math.max(lastCount + lastPosition, end) - this.position;
                return;
            }
        }
        dispatchLastEvent();
        this.position = position;
        this.count = count;
        this.payload = payload;
        this.type = 3;
    }

    public void dispatchLastEvent() {
        int lastType = this.type;
        if (lastType != 0) {
            if (lastType == 1) {
                this.callback.onInserted(this.position, this.count);
            } else if (lastType == 2) {
                this.callback.onRemoved(this.position, this.count);
            } else if (lastType == 3) {
                this.callback.onChanged(this.position, this.count, this.payload);
            }
            this.payload = null;
            this.type = 0;
        }
    }
}
