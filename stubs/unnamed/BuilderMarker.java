package unnamed;

/**
 * Stand-in for a generated message's synthetic access class (javac's RecordMessage$1): a
 * constructor marker only.
 */
public final class BuilderMarker {
}
