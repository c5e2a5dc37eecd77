/*
 * Exposes checked and enabled state for reading only.
 */
package unnamed;

public interface Toggleable {

    boolean isChecked();
    
    boolean isEnabled();
    
}
