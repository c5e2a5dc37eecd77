package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration section holding a single flag. Equality, hashing and the JSON form all depend on
 * that flag alone.
 */
public final class InstructionsSettings extends SectionCodec.Section {

    public boolean symptomsPrefix;

    /**
     * Converts this configuration section to a JSON object.
     *
     * @return The JSON representation of this configuration section.
     * @throws JSONException If an error occurs during conversion.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The flag is written under the key "symptomsPrefixKey", so readers of this JSON must use
        // that key, not the field name.
        json.put("symptomsPrefixKey", this.symptomsPrefix);
        return json;
    }

    /**
     * Returns whether this instance is equal to the specified object.
     *
     * @param obj The object to compare this instance with.
     * @return `true` if this instance is equal to the specified object, `false` otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstructionsSettings)) {
            return false;
        }
        InstructionsSettings other = (InstructionsSettings) obj;
        return this.symptomsPrefix == other.symptomsPrefix;
    }

    /**
     * Returns the hash code of this instance.
     *
     * @return The hash code of this instance.
     */
    @Override
    public int hashCode() {
        // The hash is 1 when the flag is set and 0 otherwise, which agrees with equals comparing
        // only the flag.
        return this.symptomsPrefix ? 1 : 0;
    }

    /**
     * Returns a string representation of this instance.
     *
     * @return A string representation of this instance.
     */
    @Override
    public String toString() {
        return "Instructions(symptomsPrefix=" + this.symptomsPrefix + ")";
    }

}
