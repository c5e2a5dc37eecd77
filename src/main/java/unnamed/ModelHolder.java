package unnamed;

/**
 * Deprecated model that exposes its ModelResult through getModel.
 */
@Deprecated
public interface ModelHolder extends BaseModel {
    ModelResult getModel();
}
