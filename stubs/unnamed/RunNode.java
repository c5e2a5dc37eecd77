package unnamed;

import androidx.constraintlayout.solver.widgets.analyzer.Dependency;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for constraintlayout-solver's analyzer DependencyNode (package-private members): a
 * position that is resolved from its targets plus a margin, or by its run when delegated, and
 * that updates its dependents once resolved.
 */
public class RunNode implements Dependency {
    public final AxisRun run;
    public boolean readyToSolve;
    public boolean resolved;
    public boolean delegateToRun;
    public int value;
    public int margin;
    public final List<RunNode> targets = new ArrayList<>();
    public final List<Dependency> dependents = new ArrayList<>();

    public RunNode(AxisRun run) {
        this.run = run;
    }

    @Override
    public void update(Dependency node) {
        for (RunNode target : targets) {
            if (!target.resolved) {
                return;
            }
        }
        readyToSolve = true;
        if (delegateToRun) {
            run.update(this);
        } else if (targets.size() == 1) {
            resolve(targets.get(0).value + margin);
        }
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Dependency dependent : new ArrayList<>(dependents)) {
            dependent.update(this);
        }
    }

    public void clear() {
        targets.clear();
        dependents.clear();
        readyToSolve = false;
        resolved = false;
        delegateToRun = false;
        value = 0;
        margin = 0;
    }
}
