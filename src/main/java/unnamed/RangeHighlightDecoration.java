/*
 * Paints a filled band behind the year-grid cells covered by each selected date range of a
 * material date picker. For each range with both ends set, it turns the start and end years into
 * adapter positions and then walks the grid rows between them. The band starts at the start cell's
 * center on the first row, ends at the end cell's center on the last row, and spans the full width
 * on rows in between. Two reusable UTC calendars hold the range ends while drawing, so the
 * decoration keeps state across calls.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarAccess;
import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;

public class RangeHighlightDecoration extends RecyclerView.ItemDecoration {
    public final Calendar endCalendar = CalendarAccess.utcCalendar();
    public final MaterialCalendar<?> host;
    public final Calendar startCalendar = CalendarAccess.utcCalendar();

    public RangeHighlightDecoration(MaterialCalendar<?> host) {
        this.host = host;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Draws nothing unless the adapter is the year grid and the layout is a grid, because positions
        // become rows by dividing by the span count.
        if (CalendarAccess.isYearGrid(recyclerView.getAdapter()) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            for (Pair<Long, Long> range : this.host.getDateSelector().getSelectedRanges()) {
                Long start = range.first;
                // Ranges with a missing start or end are skipped.
                if (!(start == null || range.second == null)) {
                    this.startCalendar.setTimeInMillis(start);
                    this.endCalendar.setTimeInMillis(range.second);
                    // Both ends become adapter positions through their year.
                    int startPosition = CalendarAccess.positionForYear(adapter, this.startCalendar.get(Calendar.YEAR));
                    int endPosition = CalendarAccess.positionForYear(adapter, this.endCalendar.get(Calendar.YEAR));
                    View startView = gridLayoutManager.findViewByPosition(startPosition);
                    View endView = gridLayoutManager.findViewByPosition(endPosition);
                    int spanCount = gridLayoutManager.getSpanCount();
                    // Integer division gives the row, e.g. position 7 with 3 spans is row 2; each
                    // row's first cell sits at position spanCount*row.
                    int startRow = startPosition / spanCount;
                    int endRow = endPosition / spanCount;
                    for (int row = startRow; row <= endRow; row++) {
                        View rowView = gridLayoutManager.findViewByPosition(gridLayoutManager.getSpanCount() * row);
                        // Rows not currently laid out return null and are skipped, so only visible
                        // rows get painted.
                        if (rowView != null) {
                            // The host's top and bottom insets pull the band inside the row's
                            // bounds.
                            int top = rowView.getTop() + CalendarAccess.selectedYearTopInset(this.host);
                            int bottom = rowView.getBottom() - CalendarAccess.selectedYearBottomInset(this.host);
                            // The first and last rows start/end at the center of the range's boundary items.
                            canvas.drawRect((float) (row == startRow ? startView.getLeft() + (startView.getWidth() / 2) : 0), (float) top, (float) (row == endRow ? endView.getLeft() + (endView.getWidth() / 2) : recyclerView.getWidth()), (float) bottom, CalendarAccess.rangeFill(this.host));
                        }
                    }
                }
            }
        }
    }
}
