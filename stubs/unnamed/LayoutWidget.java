package unnamed;

/**
 * Stand-in for constraintlayout-solver's ConstraintWidget: a widget's horizontal and vertical
 * runs, its container and its resolved position.
 */
public class LayoutWidget {
    public final AxisRun horizontalRun = new AxisRun(this);
    public final AxisRun verticalRun = new AxisRun(this);
    public LayoutWidget container;
    public int x;
    public int y;
}
