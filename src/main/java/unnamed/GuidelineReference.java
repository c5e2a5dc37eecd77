/*
 * Places a guideline along one axis inside the constraint dependency graph. apply ties the guide's
 * start node to one of three anchors: the container's start edge with the start margin, its end
 * edge with the end margin negated, or, when both margins are -1, its end edge in delegated mode.
 * update resolves the start node from its first target's value scaled by percent. The start node
 * then feeds the widget's own start and end nodes, and applyToWidget copies the resolved value to
 * x for orientation 1 and to y otherwise.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.analyzer.Dependency;

/**
 * Resolves the position of a guide along one axis from its start margin, end margin or percent.
 */
public class GuidelineReference extends AxisRun {

    public GuidelineReference(LayoutWidget widget) {
        super(widget);
        // The widget's horizontal and vertical runs are cleared first. Orientation is copied from
        // the widget, which must be a GuideWidget or the cast throws.
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        this.orientation = ((GuideWidget) widget).orientation;
    }

    @Override
    public void update(Dependency dependency) {
        RunNode startNode = this.start;
        if (!startNode.readyToSolve) {
            return;
        }
        if (startNode.resolved) {
            return;
        }
        RunNode target = this.start.targets.get(0);
        GuideWidget guideline = (GuideWidget) this.widget;
        // Adding 0.5 before the int cast rounds a non-negative product to the nearest integer: a
        // value of 301 with percent 0.5 gives 150.5 + 0.5, which becomes 151.
        int position = (int) (target.value * guideline.percent + 0.5f);
        this.start.resolve(position);
    }

    @Override
    public void apply() {
        LayoutWidget widget = this.widget;
        GuideWidget guideline = (GuideWidget) widget;
        int startMargin = guideline.startMargin;
        int endMargin = guideline.endMargin;
        if (guideline.orientation == 1) {
            if (startMargin != -1) {
                this.start.targets.add(widget.container.horizontalRun.start);
                this.widget.container.horizontalRun.start.dependents.add(this.start);
                this.start.margin = startMargin;
            } else if (endMargin != -1) {
                this.start.targets.add(widget.container.horizontalRun.end);
                this.widget.container.horizontalRun.end.dependents.add(this.start);
                this.start.margin = -endMargin;
            } else {
                // With both margins at -1, the node is marked delegateToRun and its only target is
                // the container's end, which is the value update later scales by percent.
                RunNode guide = this.start;
                guide.delegateToRun = true;
                guide.targets.add(widget.container.horizontalRun.end);
                this.widget.container.horizontalRun.end.dependents.add(this.start);
            }
            connect(this.widget.horizontalRun.start);
            connect(this.widget.horizontalRun.end);
            return;
        }
        if (startMargin != -1) {
            this.start.targets.add(widget.container.verticalRun.start);
            this.widget.container.verticalRun.start.dependents.add(this.start);
            this.start.margin = startMargin;
        } else if (endMargin != -1) {
            this.start.targets.add(widget.container.verticalRun.end);
            this.widget.container.verticalRun.end.dependents.add(this.start);
            this.start.margin = -endMargin;
        } else {
            RunNode guide = this.start;
            guide.delegateToRun = true;
            guide.targets.add(widget.container.verticalRun.end);
            this.widget.container.verticalRun.end.dependents.add(this.start);
        }
        connect(this.widget.verticalRun.start);
        connect(this.widget.verticalRun.end);
    }

    @Override
    public void applyToWidget() {
        LayoutWidget widget = this.widget;
        if (((GuideWidget) widget).orientation == 1) {
            widget.x = this.start.value;
        } else {
            widget.y = this.start.value;
        }
    }

    @Override
    public void clear() {
        this.start.clear();
    }

    /**
     * Links node to the guide's start node in both directions: node is listed as a dependent here,
     * and the start node is added as one of node's targets.
     */
    public final void connect(RunNode node) {
        this.start.dependents.add(node);
        node.targets.add(this.start);
    }

    @Override
    public boolean isWrapSupported() {
        return false;
    }
}
