package unnamed;

import android.content.Context;

import java.util.Date;

/** Dates as the user's locale and settings write them. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(Date date, Context context) {
        return android.text.format.DateFormat.getDateFormat(context).format(date);
    }
}
