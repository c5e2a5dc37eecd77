/*
 * Tests where child views lie relative to their parent's bounds, with every edge position supplied
 * by a ViewBoundsCallback. One BoundsFlags instance is reused for every test: each call writes the
 * parent and child edges and the wanted flags into it, then calls matches(). Calls must not
 * overlap across threads, because they share that instance.
 */
package unnamed;

import android.view.View;

public class ViewBoundsHelper {
    public BoundsFlags boundsCheck;
    public final ViewBoundsCallback callback;

    public ViewBoundsHelper(ViewBoundsCallback viewBoundsCallback) {
        this.callback = viewBoundsCallback;
        this.boundsCheck = new BoundsFlags();
    }

    /**
     * Walks the children from fromIndex towards toIndex and returns the first one matching
     * preferredFlags, or else the last one matching acceptableFlags.
     */
    public View findViewWithBoundFlags(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        int parentStart = this.callback.getParentStart();
        int parentEnd = this.callback.getParentEnd();
        // toIndex is exclusive; e.g. going from 4 to -1 visits 4, 3, 2, 1 and 0. Equal indices
        // return null without reading any child.
        int step = toIndex > fromIndex ? 1 : -1;
        View view = null;
        while (fromIndex != toIndex) {
            View child = this.callback.getChildAt(fromIndex);
            int childStart = this.callback.getChildStart(child);
            int childEnd = this.callback.getChildEnd(child);
            BoundsFlags boundsFlags = this.boundsCheck;
            boundsFlags.parentStart = parentStart;
            boundsFlags.parentEnd = parentEnd;
            boundsFlags.childStart = childStart;
            boundsFlags.childEnd = childEnd;
            if (preferredFlags != 0) {
                boundsFlags.flags = 0;
                boundsFlags.flags = preferredFlags | 0;
                if (boundsFlags.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundsFlags.flags = 0;
                boundsFlags.flags = acceptableFlags | 0;
                if (boundsFlags.matches()) {
                    view = child;
                }
            }
            fromIndex += step;
        }
        return view;
    }

    public boolean matchesBoundFlags(View view, int flags) {
        BoundsFlags boundsFlags = this.boundsCheck;
        int parentStart = this.callback.getParentStart();
        int parentEnd = this.callback.getParentEnd();
        int childStart = this.callback.getChildStart(view);
        int childEnd = this.callback.getChildEnd(view);
        boundsFlags.parentStart = parentStart;
        boundsFlags.parentEnd = parentEnd;
        boundsFlags.childStart = childStart;
        boundsFlags.childEnd = childEnd;
        // The edges are written even when flags is 0, but a zero mask returns false here, where
        // matches() alone would return true.
        if (flags == 0) {
            return false;
        }
        boundsFlags.flags = 0;
        boundsFlags.flags = 0 | flags;
        return boundsFlags.matches();
    }

    public interface ViewBoundsCallback {
        View getChildAt(int index);

        int getChildEnd(View view);

        int getChildStart(View view);

        int getParentEnd();

        int getParentStart();
    }

    /**
     * flags holds four 3-bit groups, one per comparison: bits 0-2 compare childStart with
     * parentStart, bits 4-6 childStart with parentEnd, bits 8-10 childEnd with parentStart, and
     * bits 12-14 childEnd with parentEnd. Within a group the bits mean greater, equal and less,
     * matching compareRange's results.
     */
    public static class BoundsFlags {
        public int childEnd;
        public int childStart;
        public int parentEnd;
        public int parentStart;
        public int flags = 0;

        // 1 if value is greater, 2 if equal, 4 if less than reference
        public int compareRange(int value, int reference) {
            if (value > reference) {
                return 1;
            }
            return value == reference ? 2 : 4;
        }

        /**
         * A group with no bits set is ignored; otherwise the comparison's result, shifted into
         * that group, must hit a set bit. E.g. flags 0x0003 (childStart greater than or equal to
         * parentStart) with childStart 10 and parentStart 0: compareRange gives 1, 1 & 3 is not 0,
         * and the other groups are empty, so it returns true.
         */
        public boolean matches() {
            int flags = this.flags;
            if ((flags & 7) != 0 && (flags & compareRange(this.childStart, this.parentStart) << 0) == 0) {
                return false;
            }
            int flags2 = this.flags;
            if ((flags2 & 112) != 0 && (flags2 & compareRange(this.childStart, this.parentEnd) << 4) == 0) {
                return false;
            }
            int flags3 = this.flags;
            if ((flags3 & 1792) != 0 && (flags3 & compareRange(this.childEnd, this.parentStart) << 8) == 0) {
                return false;
            }
            int flags4 = this.flags;
            return (flags4 & 28672) == 0 || (flags4 & compareRange(this.childEnd, this.parentEnd) << 12) != 0;
        }
    }
}
