// Stand-in for the analytics SDK's persisted super-properties, kept as one JSON string in a
// SharedPreferences file.
package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyStore {
    public final Object lock = new Object();
    private final SharedPreferences prefs;
    private final Map<String, Object> properties = new HashMap<>();

    public PropertyStore(SharedPreferences prefs) {
        this.prefs = prefs;
        try {
            JSONObject saved = new JSONObject(prefs.getString("superProperties", "{}"));
            for (Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
                String key = keys.next();
                properties.put(key, saved.get(key));
            }
        } catch (JSONException e) {
            // unreadable: start empty
        }
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void saveProperties() {
        prefs.edit().putString("superProperties", new JSONObject(properties).toString()).apply();
    }
}
