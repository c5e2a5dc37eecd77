/*
 * Abstract state of a text field: value, type and hint can be read, and value and hint can be set.
 */
package unnamed;

public abstract class TextFieldState {
    public TextFieldState() {
    }

    /**
     * Accepts Kotlin's DefaultConstructorMarker and ignores it, acting like the no-argument
     * constructor.
     */
    public TextFieldState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public abstract String getValue();

    public abstract String getType();

    public abstract String getHint();

    public abstract void setValue(String value);

    public abstract void setHint(String hint);
}
