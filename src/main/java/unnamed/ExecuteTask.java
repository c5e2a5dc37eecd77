/*
 * Runnable that calls setEnabled on the dispatcher with the stored Boolean and true when it runs.
 */
package unnamed;

public final class ExecuteTask implements Runnable {
    public final ActionDispatcher owner;
    public final Boolean value;

    public ExecuteTask(ActionDispatcher owner, Boolean value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        owner.setEnabled(value, true);
    }
}
