/*
 * Reads one configuration flag as a string on another thread, stores it in the shared
 * AtomicReference and wakes one thread waiting on that reference's monitor. With no app id, the
 * flag converts null instead of a stored value.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigValueFetcher implements Runnable {
   public final ActionDispatcher dispatcher;
   public final AtomicReference reference;

   @Override
   public final void run() {
      synchronized(this.reference) {

         try {
            ServiceContainer appContext = this.dispatcher.appContext;
            MeasurementConfig configProvider = appContext.configProvider;
            String id = appContext.config().getId();
            ConfigFlag flag = FlagDefinitions.CONFIG_VALUE;
            Objects.requireNonNull(configProvider);
            this.reference.set(id == null ? (String)flag.get(null) : (String)flag.get(configProvider.source.getValue(id, flag.key)));
         } finally {
            // Runs in finally, so a waiting thread wakes even when the lookup throws.
            this.reference.notify();
         }

         return;
      }
   }

   public ConfigValueFetcher(ActionDispatcher dispatcher, AtomicReference reference) {
      this.dispatcher = dispatcher;
      this.reference = reference;
   }
}
