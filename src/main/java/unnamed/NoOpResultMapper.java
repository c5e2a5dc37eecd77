/*
 * Result converter that discards every Result and always returns null.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class NoOpResultMapper implements PendingResultUtil.ResultConverter<Result, Object> {
    @Override
    public final Object convert(Result result) {
        return null;
    }
}
