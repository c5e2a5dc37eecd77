package unnamed;

/**
 * Values for a preference: string resources (uiValues) or, without them, plain values.
 */
public class PreferencePatch {
    public int[] uiValues;
    public String[] values;
}
