package unnamed;

public abstract class TextFieldState {
    public TextFieldState() {
    }

    /**
     * Builds the same empty state as the no-argument constructor.
     */
    public TextFieldState(ConstructorMarker marker) {
    }

    public abstract String getValue();

    public abstract String getError();

    public abstract String getHint();

    public abstract void setValue(String value);

    public abstract void setError(String error);
}
