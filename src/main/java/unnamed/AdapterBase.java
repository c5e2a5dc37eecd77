package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the old chat's adapter: rows of several holder kinds.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
