/*
 * Mutable holder for an enabled flag and its current ToggleMode.
 */
package unnamed;

public final class ToggleState {
   public boolean enabled;
   public ToggleMode state;
}
