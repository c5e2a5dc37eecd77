package unnamed;

/**
 * Stand-in for com.google.protobuf.MessageInfo (package-private in protobuf-javalite): the field
 * layout of a message, as its dynamicMethod builds it.
 */
public interface MessageInfo {
}
