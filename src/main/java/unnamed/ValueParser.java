package unnamed;

public interface ValueParser<V> {
  /**
   * Parses one value starting at the reader's current position, given a scale.
   */
  V parse(JsonReader reader, float scale) throws JsonReaderException;
}
