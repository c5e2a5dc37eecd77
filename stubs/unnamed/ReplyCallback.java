package unnamed;

/** Stand-in for the Play services callback that RequestSender hands its reply to. */
public interface ReplyCallback<T> {
}
