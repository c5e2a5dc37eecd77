/*
 * Base CursorAdapter that builds each row by inflating one fixed layout resource; subclasses still
 * provide bindView to fill the rows from the cursor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class InflatingCursorAdapter extends CursorAdapter {
   public int layout;
   public LayoutInflater inflater;
   public int dropDownLayout;

   @Deprecated
   public InflatingCursorAdapter(Context context, int layoutId, Cursor cursor, boolean autoRequery) {
      super(context, cursor, autoRequery);
      // layout and dropDownLayout start with the same id, and newView inflates layout.
      this.dropDownLayout = layoutId;
      this.layout = layoutId;
      this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      // attachToRoot is false, so parent only supplies layout params and the AdapterView adds the
      // returned view itself.
      return this.inflater.inflate(this.layout, parent, false);
   }
}
