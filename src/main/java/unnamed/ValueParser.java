package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
  /**
   * Parses one value starting at the reader's current position, given a scale.
   */
  V parse(JsonReader reader, float scale) throws IOException;
}
