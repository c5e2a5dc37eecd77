package unnamed;

import androidx.constraintlayout.solver.widgets.analyzer.Dependency;

/**
 * Stand-in for constraintlayout-solver's analyzer WidgetRun (package-private members): one axis of
 * a widget, from its start node to its end node. This plain run only holds the two nodes.
 */
public class AxisRun implements Dependency {
    public final LayoutWidget widget;
    public final RunNode start = new RunNode(this);
    public final RunNode end = new RunNode(this);
    public int orientation;

    public AxisRun(LayoutWidget widget) {
        this.widget = widget;
    }

    @Override
    public void update(Dependency node) {
    }

    public void clear() {
        start.clear();
        end.clear();
    }

    public void apply() {
    }

    public void applyToWidget() {
    }

    public boolean isWrapSupported() {
        return false;
    }
}
