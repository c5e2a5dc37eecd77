/*
 * Protobuf-lite builder for RecordMessage that starts from RecordMessage.defaultInstance(); both
 * constructors do the same, and the marker argument is not read.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DefaultInstanceBuilder extends GeneratedMessageLite.Builder<RecordMessage, DefaultInstanceBuilder> implements MessageContract {
  public DefaultInstanceBuilder() {
    super(RecordMessage.defaultInstance());
  }

  public DefaultInstanceBuilder(BuilderMarker marker) {
    super(RecordMessage.defaultInstance());
  }
}
