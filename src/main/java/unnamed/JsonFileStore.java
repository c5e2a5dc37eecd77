package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON files under one root directory, in optional sub folders (a null or empty folder is the
 * root itself).
 */
public class JsonFileStore {
    public final String rootDir;

    public JsonFileStore(File rootDir) {
        this.rootDir = rootDir.getPath();
    }

    private File file(String folder, String name) {
        File dir = folder == null || folder.isEmpty() ? new File(rootDir) : new File(rootDir, folder);
        return new File(dir, name);
    }

    public boolean exists(String folder, String name) {
        return file(folder, name).isFile();
    }

    /** The file's JSON, or null when it is absent or not a JSON object. */
    public JSONObject read(String folder, String name) {
        File file = file(folder, name);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Writes the JSON and returns the text written, or "" when writing failed. */
    public String write(JSONObject json, String folder, String name) {
        File file = file(folder, name);
        String text = json.toString();
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return text;
        } catch (IOException e) {
            return "";
        }
    }

    public void remove(String name) {
        file(null, name).delete();
    }
}
