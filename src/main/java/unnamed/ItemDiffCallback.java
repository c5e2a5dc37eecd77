package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback
{
    @Override
    public boolean areItemsTheSame(final Object o, final Object o2) {
        Intrinsics.checkNotNullParameter((SelectableRowData)o, "oldItem");
        Intrinsics.checkNotNullParameter((SelectableRowData)o2, "newItem");
        // Rows are the same item when their keys are equal.
        return Intrinsics.areEqual(((SelectableRowData)o).key, ((SelectableRowData)o2).key);
    }
    
    @Override
    public boolean areContentsTheSame(final Object o, final Object o2) {
        Intrinsics.checkNotNullParameter((SelectableRowData)o, "oldItem");
        Intrinsics.checkNotNullParameter((SelectableRowData)o2, "newItem");
        // Compared by reference, so an equal but new instance counts as changed.
        return o == o2;
    }
}
