package unnamed;

public abstract class Answer {
    public Answer() {
    }

    /**
     * Builds the same empty state as the no-argument constructor.
     */
    public Answer(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public abstract String getValue();

    public abstract String getType();

    public abstract String getHint();

    public abstract void setValue(String value);

    public abstract void setHint(String hint);
}
