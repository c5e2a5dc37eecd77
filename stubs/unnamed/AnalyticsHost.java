// Stand-in for the analytics SDK's client type that AnalyticsLogger is built around (an
// event-analytics SDK, not rebuilt here). AnalyticsSession is the one implementation.
package unnamed;

public interface AnalyticsHost {
}
