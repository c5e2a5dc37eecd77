/*
 * Throttle state with a lock guarding the last run time and a 30,000 ms duration.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

public final class ThrottleState {

	public final Object lock = new Object();
	@GuardedBy("lock")
	public long lastRunMillis = Long.MIN_VALUE;

	public final long durationMillis = Math.round(3E4);
}
