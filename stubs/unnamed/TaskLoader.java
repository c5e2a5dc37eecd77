package unnamed;

import android.content.Context;

/**
 * Stand-in for androidx.loader's AsyncTaskLoader, whose task fields are package-private: the
 * running load task and the one being cancelled, which Loader.cancelLoad moves between.
 */
public class TaskLoader<D> extends Loader<D> {
    public LoadTask task;
    public LoadTask cancellingTask;

    public TaskLoader(Context context) {
        super(context);
    }

    public static class LoadTask extends BackgroundTask {
    }
}
