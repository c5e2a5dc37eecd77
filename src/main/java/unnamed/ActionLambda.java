package unnamed;

public final class ActionLambda extends Lambda implements Callback0<Unit> {
    public ActionLambda(ActionHost host, String str) {
        super(0);
        this.owner = host;
        this.tag = str;
    }

    /**
     * Runs the action for owner and tag, and always returns Unit.INSTANCE.
     */
    @Override
    public Unit invoke() {
        ActionHost.runAction(this.owner, this.tag);
        return Unit.INSTANCE;
    }
    public final ActionHost owner;
    public final String tag;
}
