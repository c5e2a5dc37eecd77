/*
 * Defers a consent update: when run, it stores the consent settings on the dispatcher and then
 * applies them with the saved priority, timestamp and force flag, passing false for the remaining
 * argument.
 */
package unnamed;

public final class DeferredAction
    implements Runnable
{

   public final ActionDispatcher owner;
   public final ConsentSettings item;
   public final int priority;
   public final long timestamp;
   public final boolean force;

   @Override
   public final void run()
   {
      owner.storeConsent( item );
      ActionDispatcher.applyConsent( owner, item, priority, timestamp, false, force );
   }

   public DeferredAction( ActionDispatcher owner, ConsentSettings item, int priority, long timestamp,
                          boolean force )
   {
      this.owner = owner;
      this.item = item;
      this.priority = priority;
      this.timestamp = timestamp;
      this.force = force;
   }
}
