package unnamed;

/**
 * Stand-in for ByteString's synthetic access class (javac's ByteString$1 in protobuf-javalite): a
 * constructor marker only.
 */
public final class CopierHost {
}
