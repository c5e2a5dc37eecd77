package unnamed;

/**
 * Lifecycle callbacks; each one is passed the BaseModel it applies to.
 */
public interface ViewStateCallbacks extends ViewStateBase {
    void onStart(BaseModel baseModel);

    void onStop(BaseModel baseModel);

    void onResume(BaseModel baseModel);

    void onPause(BaseModel baseModel);

    void onDestroy(BaseModel baseModel);

    void onSave(BaseModel baseModel);
}
