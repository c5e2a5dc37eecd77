/*
 * Decides whether the short order flow may be used, judging from sign-in state, stored order
 * counts and the latest order in the cache. type starts as REGULAR and is not read by the code
 * here.
 */
package unnamed;

public class OrderFlowChecker {
    public final AppUtils appUtils;
    public final OrderCache orderManager;
    public OrderType type = OrderType.REGULAR;
    public final PreferencesStore preferences;

    public OrderFlowChecker(AppUtils appUtils, PreferencesStore preferences, OrderCache orderCache) {
        this.appUtils = appUtils;
        this.preferences = preferences;
        this.orderManager = orderCache;
    }

    public boolean isShortFlowEligible() {
        boolean signedIn = this.appUtils.isSignedIn();
        boolean eligible = false;
        // Eligible only for signed-out users who have at least ShortFlowMinSuccessOrder successful
        // orders (default 1) and whose latest order succeeded.
        if (!signedIn && this.preferences.getSuccessfulOrderCount() >= this.preferences.sharedPreferences.getInt("ShortFlowMinSuccessOrder", 1) && this.orderManager.isSuccessLatest()) {
            // With a null timestamp the age is measured from 0, so the window check passes only
            // for a very large day setting; the default 60 days is 5,184,000,000 ms.
            long currentTimeMillis = System.currentTimeMillis();
            Long lastOrderTime = this.orderManager.successfulOrderTimestamp;
            // The last successful order must lie within the configured number of days
            if (currentTimeMillis - (lastOrderTime != null ? lastOrderTime.longValue() : 0L)
                    <= this.orderManager.preferences.sharedPreferences.getInt("ShortFlowMinDaysSinceLastOrder", 60) * 86400000L) {
                eligible = true;
            }
        }
        return eligible;
    }

    public enum OrderType {
        REGULAR,
        SHORT
    }
}
