/*
 * Stores a Context and the wall and monotonic Clock instances exactly as passed to the
 * constructor, in public final fields.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public class ClientComponents {
  public final Context context;
  public final Clock wallClock;
  public final Clock monotonicClock;

  public ClientComponents(
      Context context, Clock wallClock, Clock monotonicClock) {
    this.context = context;
    this.wallClock = wallClock;
    this.monotonicClock = monotonicClock;
  }
}
