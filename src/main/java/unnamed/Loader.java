/*
 * Base loader state flags plus cancellation of a pending background load; cancelLoad assumes the
 * instance is a TaskLoader and works on its task and cancellingTask fields.
 */
package unnamed;

import android.content.Context;

import androidx.core.util.DebugUtils;

import java.util.Objects;

public class Loader<D> {
    public boolean contentChanged;
    public int id;
    public OnLoadCompleteListener<D> listener;
    public boolean abandoned = false;
    public boolean reset = true;
    public boolean started = false;

    /**
     * Returns true only when the pending task's future was cancelled; false means no task was
     * pending, a task is already being cancelled (the new one is just dropped), or the future
     * refused. cancel(false) does not interrupt a running load, so the task's cancelled flag is
     * also set.
     */
    public boolean cancelLoad() {
        TaskLoader loader = (TaskLoader) this;
        TaskLoader.LoadTask task = loader.task;
        if (task == null) {
            return false;
        }
        if (!loader.started) {
            loader.contentChanged = true;
        }
        if (loader.cancellingTask != null) {
            Objects.requireNonNull(loader.task);
            loader.task = null;
            return false;
        }
        Objects.requireNonNull(loader.task);
        BackgroundTask running = loader.task;
        running.cancelled.set(true);
        boolean cancel = running.future.cancel(false);
        if (cancel) {
            loader.cancellingTask = loader.task;
        }
        loader.task = null;
        return cancel;
    }

    public Loader(Context context) {
        context.getApplicationContext();
    }

    public interface OnLoadCompleteListener<D> {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        DebugUtils.buildShortClassTag(this, sb);
        return sb.append(" id=").append(this.id).append("}").toString();
    }
}
