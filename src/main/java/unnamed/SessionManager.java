package unnamed;

import org.json.JSONObject;

/**
 * The current exam's folder (named by its exam id) in the file store, and its trace.
 */
public class SessionManager {
    public final JsonFileStore fileStore;
    public String folderName;
    public JSONObject trace;

    public SessionManager(JsonFileStore fileStore) {
        this.fileStore = fileStore;
    }
}
