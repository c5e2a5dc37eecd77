/*
 * Wraps a call to the target's requestCameraPermission in a Runnable, so the request can be passed
 * to anything that takes a Runnable.
 */
package unnamed;

public class DelegatingRunnable implements Runnable
{
    public final ExamPresenter target;

    public DelegatingRunnable(final ExamPresenter target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.requestCameraPermission();
    }
}
