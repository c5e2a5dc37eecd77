/*
 * Mutable holder of layout bookkeeping values; recycle starts true and every other field starts at
 * zero or false. toString leaves out the three boolean flags.
 */
package unnamed;

public class LayoutState {
    public int currentPosition;
    public int itemDirection;
    public int available;
    public int layoutDirection;
    public boolean recycle = true;
    public boolean isPreLayout;
    public boolean hasOldState;
    public int startLine = 0;
    public int endLine = 0;

    @Override
    public String toString() {
        return "LayoutState{mAvailable=" + available + ", mCurrentPosition=" + currentPosition +
                ", mItemDirection=" + itemDirection + ", mLayoutDirection=" + layoutDirection +
                ", mStartLine=" + startLine + ", mEndLine=" + endLine + '}';
    }
}
