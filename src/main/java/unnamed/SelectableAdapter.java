/*
 * Keeps a private list of rows and replaces it on every tap. setItems gives each new list to the
 * differ, and rows are bound from the differ's current list. getSelected and hasValidSelection
 * count the private list.
 */
package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The option rows of a select question. A RADIO row replaces the selection; other styles toggle
 * rows, and an exclusive row clears the others (and is cleared by them). listener hears each tap.
 */
public final class SelectableAdapter extends DiffListAdapter<SelectableRowData, SelectableAdapter.RowHolder> {
    public final boolean showSelection;
    public final int minSelection;
    public final int maxSelection;
    public final QuestionStyle style;
    public final Function0<?> listener;
    private List<SelectableRowData> rows = new ArrayList<>();

    public SelectableAdapter(boolean showSelection, int minSelection, int maxSelection, QuestionStyle style, Function0<?> listener) {
        super(new ItemDiffCallback());
        this.showSelection = showSelection;
        this.minSelection = minSelection;
        this.maxSelection = maxSelection;
        this.style = style;
        this.listener = listener;
    }

    public void setItems(List<SelectableRowData> items) {
        // Copies the caller's list, so later changes to items do not reach rows. That same copy is
        // then submitted.
        rows = new ArrayList<>(items);
        submitList(rows);
    }

    /**
     * True when the count lies within minSelection to maxSelection, inclusive. For example, with
     * min 1 and max 2, no selection gives false and two selected rows give true.
     */
    public boolean hasValidSelection() {
        int count = getSelected().size();
        return count >= minSelection && count <= maxSelection;
    }

    public List<SelectableRowData> getSelected() {
        List<SelectableRowData> selected = new ArrayList<>();
        for (SelectableRowData row : rows) {
            if (row.isSelected) {
                selected.add(row);
            }
        }
        return selected;
    }

    /** A tap on row position: a new list of new rows, so the diff sees the change. */
    public void toggle(int position) {
        SelectableRowData tapped = rows.get(position);
        List<SelectableRowData> next = new ArrayList<>();
        for (SelectableRowData row : rows) {
            boolean selected;
            if (row == tapped) {
                // In RADIO style the tapped row ends selected even if it already was. In other
                // styles its state flips.
                selected = style == QuestionStyle.RADIO || !row.isSelected;
            } else {
                // RADIO clears every other row. Otherwise a row keeps its state unless it or the
                // tapped row is exclusive. For example, tapping an exclusive row clears A and B,
                // and tapping A clears a selected exclusive row.
                selected = style != QuestionStyle.RADIO && row.isSelected && !tapped.isExclusive && !row.isExclusive;
            }
            // Builds new row objects instead of changing the old ones, because the diff compares
            // the old rows with the new ones.
            next.add(new SelectableRowData(row.key, row.label, row.isExclusive, row.fillTextColor, row.backgroundColor, selected));
        }
        setItems(next);
        // Runs after setItems, so the listener's calls to getSelected already see this tap.
        listener.invoke();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView view = new CheckedTextView(parent.getContext());
        // Padding is in pixels, and setTextSize with one argument takes sp.
        view.setPadding(32, 24, 32, 24);
        view.setTextSize(18);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        SelectableRowData row = differ.getCurrentList().get(position);
        CheckedTextView view = (CheckedTextView) holder.itemView;
        view.setText(row.label);
        // With showSelection false no row looks checked, though taps still change isSelected.
        view.setChecked(showSelection && row.isSelected);
        view.setBackgroundColor(showSelection && row.isSelected ? Color.rgb(0xBB, 0xDE, 0xFB) : Color.TRANSPARENT);
        // Takes the holder's position at tap time rather than the bound position, since rows can
        // move after binding.
        view.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(CheckedTextView view) {
            super(view);
        }
    }
}
