package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

/**
 * Draws a highlight band behind the grid cells covered by each complete range in the host's
 * selection.
 */
public class RangeHighlightDecoration extends RecyclerView.l {
    public final Calendar endCalendar = bo1.d();
    public final ln1 host;
    public final Calendar startCalendar = bo1.d();

    public RangeHighlightDecoration(ln1 host) {
        this.host = host;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.l
    public void e(Canvas canvas, RecyclerView recyclerView, RecyclerView.v state) {
        // Draws nothing unless the adapter is do1 and the layout is a grid, because positions
        // become rows by dividing by the span count.
        if ((recyclerView.getAdapter() instanceof do1) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            do1 adapter = (do1) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            for (Object item : this.host.Z.D()) {
                ga range = (ga) item;
                Object start = range.a;
                // Ranges missing either end are skipped.
                if (!(start == null || range.b == null)) {
                    this.startCalendar.setTimeInMillis((Long) start);
                    this.endCalendar.setTimeInMillis((Long) range.b);
                    // Both ends become adapter positions through calendar field 1 (year).
                    int startPosition = adapter.m(this.startCalendar.get(1));
                    int endPosition = adapter.m(this.endCalendar.get(1));
                    View startView = gridLayoutManager.t(startPosition);
                    View endView = gridLayoutManager.t(endPosition);
                    int i = gridLayoutManager.H;
                    // Row index = position / span count. For example, span 3 with positions 4 and
                    // 10 covers rows 1 to 3.
                    int i2 = startPosition / i;
                    int i3 = endPosition / i;
                    for (int i4 = i2; i4 <= i3; i4++) {
                        // Each row is found by its first cell. Rows that are not laid out return
                        // null and are skipped.
                        View rowView = gridLayoutManager.t(gridLayoutManager.H * i4);
                        if (rowView != null) {
                            int top = rowView.getTop() + this.host.d0.d.a.top;
                            int bottom = rowView.getBottom() - this.host.d0.d.a.bottom;
                            // The first and last rows start/end at the center of the range's boundary items.
                            canvas.drawRect((float) (i4 == i2 ? startView.getLeft() + (startView.getWidth() / 2) : 0), (float) top, (float) (i4 == i3 ? endView.getLeft() + (endView.getWidth() / 2) : recyclerView.getWidth()), (float) bottom, this.host.d0.h);
                        }
                    }
                }
            }
        }
    }
}
