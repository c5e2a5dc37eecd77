package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

public abstract class DiffListAdapter<T, VH extends RecyclerView.y>
    extends RecyclerView.e<VH>
{
   public final ListDiffer<T> differ;
   public final ListDiffer.Listener<T>
       callback =
       new ListDiffer.Listener<T>()
       {
          @Override
          public void onCurrentListChanged( List<T> previousList,
                                            List<T> currentList )
          {
             Objects.requireNonNull( DiffListAdapter.this );
          }
       };

   public DiffListAdapter( DiffCalculator.DiffCallback<T> diffCallback )
   {
      AdapterCallback adapterCallback = new AdapterCallback( this );
      DiffConfig.Builder<T> builder = new DiffConfig.Builder<>( diffCallback );
      // The shared pool is created once, under the lock, and reused by every adapter that sets no
      // executor.
      if ( builder.backgroundExecutor == null )
      {
         // All differs share one background pool
         synchronized ( DiffConfig.Builder.executorLock )
         {
            if ( DiffConfig.Builder.sharedExecutor == null )
            {
               DiffConfig.Builder.sharedExecutor = Executors.newFixedThreadPool( 2 );
            }
         }
         builder.backgroundExecutor = DiffConfig.Builder.sharedExecutor;
      }
      differ = new ListDiffer<>( adapterCallback,
                                 new DiffConfig<>( null, builder.backgroundExecutor, builder.diffCallback ) );
      differ.listeners.add( callback );
   }

   @Override
   public int a()
   {
      // Counts the read-only view, which changes only when a list is submitted or a diff result is
      // applied.
      return differ.readOnlyList.size();
   }

   public void submitList( List<T> list )
   {
      ListDiffer<T> differ = this.differ;
      // The generation goes up on every call, even when nothing changes. The DiffTask receives it
      // together with both lists.
      int generation = ++differ.generation;
      List<T> previous = differ.list;
      // Submitting the same instance again does nothing else; mutations made in place are not
      // diffed.
      if ( list != previous )
      {
         List<T> previousReadOnly = differ.readOnlyList;
         // list cannot be null here, since null against a null previous list fails the check
         // above.
         if ( previous == null )
         {
            // First list: insert everything without diffing
            differ.list = list;
            // An unmodifiable view, so later changes to the caller's list still show through it.
            differ.readOnlyList = Collections.unmodifiableList( list );
            differ.updateCallback.onInserted( 0, list.size() );
            differ.dispatchListChanged( previousReadOnly, null );
         }
         else
         {
            differ.config.backgroundExecutor.execute(
                new DiffTask( differ, previous, list, generation, null ) );
         }
      }
   }
}
