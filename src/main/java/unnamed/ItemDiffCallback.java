/*
 * DiffUtil item callback for SelectableRowData. Two rows are the same item when their keys are
 * equal (null-safe), and their contents count as the same only when both are the same object.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<SelectableRowData>
{
    @Override
    public boolean areItemsTheSame(final SelectableRowData oldItem, final SelectableRowData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.key, newItem.key);
    }
    
    @Override
    public boolean areContentsTheSame(final SelectableRowData oldItem, final SelectableRowData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Reference equality, so a new instance with equal fields is still reported as changed and
        // gets rebound.
        return oldItem == newItem;
    }
}
