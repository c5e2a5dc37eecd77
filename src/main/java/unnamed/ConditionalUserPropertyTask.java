package unnamed;

import android.os.Bundle;

public final class ConditionalUserPropertyTask extends fp0 {
    public final pp0 analytics;
    public final Bundle bundle;

    public ConditionalUserPropertyTask(pp0 analytics, Bundle bundle) {
        super(analytics, true);
        this.analytics = analytics;
        this.bundle = bundle;
    }

    @Override // unnamed.fp0
    public final void a() {
        // Forwards the bundle captured at construction, with the inherited e value, to
        // setConditionalUserProperty.
        this.analytics.h.setConditionalUserProperty(this.bundle, this.e);
    }
}
