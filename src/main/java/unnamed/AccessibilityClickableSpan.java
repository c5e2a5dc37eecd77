package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Handles clicks on ClickableSpans by performing an accessibility action on the wrapped node.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoWrapper provider;
    public final int virtualViewId;

    /**
     * Creates a {@link ClickableSpan} that will delegate clicks to the given {@link NodeInfoWrapper}.
     */
    public AccessibilityClickableSpan(int spanId, NodeInfoWrapper provider, int virtualViewId) {
        this.spanId = spanId;
        this.provider = provider;
        this.virtualViewId = virtualViewId;
    }

    @Override
    public void onClick(View widget) {
        Bundle arguments = new Bundle();
        // The span id travels under this key so the action's receiver can identify the span.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        // The clicked view is ignored. The action targets virtualViewId through the provider's
        // info.
        provider.info.performAction(virtualViewId, arguments);
    }
}
