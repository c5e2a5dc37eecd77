package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Stand-in for the RecordMessageOrBuilder interface of an unknown generated lite message: what the
 * message and its builder share.
 */
public interface MessageContract extends MessageLiteOrBuilder {
}
