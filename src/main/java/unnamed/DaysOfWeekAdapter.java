package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DaysOfWeekAdapter extends BaseAdapter {
    /**
     * Calendar.NARROW_FORMAT (4) is available only from API 26. Older devices use SHORT (1).
     */
    public static final int dayFormatStyle = (Build.VERSION.SDK_INT >= 26 ? 4 : 1);
    public final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    /**
     * Field 7 is DAY_OF_WEEK, so this is the number of columns.
     */
    public final int daysInWeek = this.calendar.getMaximum(7);
    public final int firstDayOfWeek = this.calendar.getFirstDayOfWeek();

    @Override
    public int getCount() {
        return this.daysInWeek;
    }

    @Override
    public long getItemId(int i) {
        // All items share id 0.
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (i >= this.daysInWeek) {
            return null;
        }
        // Wraps past the last day. For example, with the first day at 2 and i = 6, day 8 becomes
        // 1.
        int day = this.firstDayOfWeek + i;
        return Integer.valueOf(day > this.daysInWeek ? day - this.daysInWeek : day);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        // A recycled view is reused; only a missing view is inflated.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int day = this.firstDayOfWeek + i;
        this.calendar.set(7, day > this.daysInWeek ? day - this.daysInWeek : day);
        textView.setText(this.calendar.getDisplayName(7, dayFormatStyle, textView.getResources().getConfiguration().locale));
        // The spoken description uses the LONG (2) name in the default locale, while the visible
        // text uses the view's locale.
        textView.setContentDescription(String.format(viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }
}
