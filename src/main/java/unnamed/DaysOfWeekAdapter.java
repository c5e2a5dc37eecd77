/*
 * Supplies the column headers of a calendar week: one item per day, starting at the locale's first
 * day of the week and wrapping round to fill the week. getItem returns the Calendar day number for
 * a column, and getView writes the matching day name into a recycled or newly inflated TextView.
 * One shared UTC Calendar is reused, with its day of week set just before each name lookup.
 */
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
     * Narrow names, often a single letter, need API 26; older systems fall back to short names.
     */
    public static final int dayFormatStyle = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT);
    public final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    public final int daysInWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
    /**
     * Read from the default locale when the adapter is created; for example 1 means the columns
     * start on Sunday.
     */
    public final int firstDayOfWeek = this.calendar.getFirstDayOfWeek();

    @Override
    public int getCount() {
        return this.daysInWeek;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (position >= this.daysInWeek) {
            return null;
        }
        // Wraps past the last day. For example, with the first day at 2 and position = 6, day 8 becomes
        // 1.
        int day = this.firstDayOfWeek + position;
        return Integer.valueOf(day > this.daysInWeek ? day - this.daysInWeek : day);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        int day = this.firstDayOfWeek + position;
        this.calendar.set(Calendar.DAY_OF_WEEK, day > this.daysInWeek ? day - this.daysInWeek : day);
        // The visible label uses the view's configuration locale, while the content description
        // below uses the full day name in the default locale.
        textView.setText(this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, dayFormatStyle, textView.getResources().getConfiguration().locale));
        textView.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return textView;
    }
}
