package unnamed;

import android.os.Bundle;

public final class ConditionalUserPropertyTask extends MeasurementTask {
    public final AppMeasurementHost analytics;
    public final Bundle bundle;

    public ConditionalUserPropertyTask(AppMeasurementHost analytics, Bundle bundle) {
        super(analytics, true);
        this.analytics = analytics;
        this.bundle = bundle;
    }

    @Override
    public final void execute() {
        // Forwards the bundle captured at construction, with the inherited timestamp, to
        // setConditionalUserProperty.
        this.analytics.dispatcher.setConditionalUserProperty(this.bundle, this.timestamp);
    }
}
