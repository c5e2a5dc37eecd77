package unnamed;

public class PropertyKeys {
    /**
     * Key sets for KeyReader, each built once when the class loads.
     */
    public static KeyReader.Options alphaKey = KeyReader.Options.of("a");
    public static KeyReader.Options colorKeys = KeyReader.Options.of("fc", "sc", "sw", "t");
}
