package unnamed;

/**
 * Stand-in for constraintlayout-solver's analyzer Dependency: something told when a node it
 * depends on changes.
 */
public interface NodeDependency {
    void update(NodeDependency node);
}
