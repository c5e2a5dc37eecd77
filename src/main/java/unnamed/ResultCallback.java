/*
 * Binder interface with a single callback, onResult, that delivers a ResultPayload.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback extends IInterface
{
    void onResult(final ResultPayload payload);
}
