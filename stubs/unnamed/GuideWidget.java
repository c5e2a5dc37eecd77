package unnamed;

/**
 * Stand-in for constraintlayout-solver's Guideline: a guide of one orientation (1 vertical, placed
 * along x) set by a start margin, an end margin (-1 when unset) or a percent of its container.
 */
public class GuideWidget extends LayoutWidget {
    public int orientation;
    public float percent = -1;
    public int startMargin = -1;
    public int endMargin = -1;
}
