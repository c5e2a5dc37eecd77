package unnamed;

/**
 * Stand-in for protobuf-javalite's NewInstanceSchema (package-private): makes a new message
 * instance from a default one.
 */
public interface NewInstanceSchema {
    Object newInstance(Object defaultInstance);
}
