package unnamed;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public abstract class DiffListAdapter<T, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH>
{
   public final AsyncListDiffer<T> differ;
   public final AsyncListDiffer.ListListener<T>
       callback =
       new AsyncListDiffer.ListListener<T>()
       {
          @Override
          public void onCurrentListChanged( List<T> previousList,
                                            List<T> currentList )
          {
             Objects.requireNonNull( DiffListAdapter.this );
          }
       };

   public DiffListAdapter( DiffUtil.ItemCallback<T> diffCallback )
   {
      // All differs share the library's one background pool for diffing.
      differ = new AsyncListDiffer<>( new AdapterListUpdateCallback( this ),
                                      new AsyncDifferConfig.Builder<>( diffCallback ).build() );
      differ.addListListener( callback );
   }

   @Override
   public int getItemCount()
   {
      // Counts the read-only view, which changes only when a list is submitted or a diff result is
      // applied.
      return differ.getCurrentList().size();
   }

   public void submitList( List<T> list )
   {
      // The first list is inserted at once; later ones are diffed in the background. Submitting
      // the same instance again does nothing; mutations made in place are not diffed.
      differ.submitList( list );
   }
}
