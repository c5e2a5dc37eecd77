package unnamed;

/**
 * Forwards calls to the manager of a {@link ControllerHost}.
 */
public class ControllerHolder {

    public final ControllerHost<?> controller;

    public ControllerHolder(ControllerHost<?> controller) {
        this.controller = controller;
    }

    /**
     * The controller's manager must be set, or this throws.
     */
    public void onDestroy() {
        controller.manager.dispatchDestroy();
    }
}
