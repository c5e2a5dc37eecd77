/*
 * Adapts a Callable of String to AbstractCallable and invokes it afresh on every getValue call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableStringSupplier extends AbstractCallable {
    public final Callable<String> callable;

    public CallableStringSupplier(Callable callable) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    public final String getValue() {
        try {
           return this.callable.call();
        } catch (Exception e) {
           // Any exception, checked or unchecked, is wrapped in a RuntimeException.
           throw new RuntimeException(e);
        }
    }
}
