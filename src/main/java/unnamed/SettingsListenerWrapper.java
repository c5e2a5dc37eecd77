/*
 * Implements Dispatcher.Listener, holding only the ListenerTarget passed to its constructor.
 */
package unnamed;

public class SettingsListenerWrapper implements Dispatcher.Listener {
  public final ListenerTarget listener;

  public SettingsListenerWrapper(ListenerTarget listener) {
    this.listener = listener;
  }
}
