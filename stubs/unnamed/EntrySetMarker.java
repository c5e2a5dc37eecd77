package unnamed;

/**
 * Stand-in for SmallSortedMap's synthetic access class (javac's SmallSortedMap$1): a constructor
 * marker only.
 */
public final class EntrySetMarker {
}
