/*
 * Loads a saved result history from resultHistory.json through a JsonFileStore, at construction
 * only. The history holds a urine result, a diagnosis and an interpretation, each optional, plus a
 * results type that defaults to ONLY_RESULTS. A read failure partway through keeps the fields
 * already set and the defaults, instead of throwing. The two LongGetter objects read the
 * urineResult and diagnosis fields at each call, so later changes to those fields show through
 * them.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultHistory {
    /**
     * Starts as ONLY_RESULTS; only a stored resultsType or a true withDiagnosis flag replaces it.
     */
    public ResultsType resultsType;
    /**
     * Null when the file has no urineResult object or that object fails to parse.
     */
    public UrineResult urineResult;
    public Diagnosis diagnosis;
    public Interpretation interpretation;
    /**
     * Supplied store; the constructor uses it to check for and read the history file.
     */
    public final JsonFileStore serializer;
    public final LongGetter urineResultDateGetter;
    public final LongGetter diagnosisDateGetter;
    /**
     * Holds no state; its constructor takes a marker argument and does nothing.
     */
    public static final Companion COMPANION = new Companion(null);

    public enum ResultsType {
        ONLY_RESULTS,
        RESULTS_WITH_INTERPRETATION,
        RESULTS_WITH_DIAGNOSIS
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Returns null when no value is present.
     */
    public interface LongGetter {
        Long getValue();
    }

    /**
     * Value type: two instances are equal when their level and doctors-notes flag both match.
     */
    public static final class Interpretation {
        public final ResultsLevel resultsLevel;
        public final boolean withDoctorsNotes;

        public enum ResultsLevel {
            NORMAL,
            MODERATE,
            SEVERE
        }

        public Interpretation(ResultsLevel resultsLevel, boolean withDoctorsNotes) {
            Intrinsics.checkNotNullParameter(resultsLevel, "resultsLevel");
            this.resultsLevel = resultsLevel;
            this.withDoctorsNotes = withDoctorsNotes;
        }

        /**
         * Identical references are equal at once; otherwise the other object must be an
         * Interpretation with the same level and flag.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Interpretation) {
                    Interpretation interpretation = (Interpretation) obj;
                    if (Intrinsics.areEqual(this.resultsLevel, interpretation.resultsLevel) && this.withDoctorsNotes == interpretation.withDoctorsNotes) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the level's hash times 31 with 1 or 0 for the flag, e.g. level hash h and notes
         * true gives h*31+1; a null level counts as 0, though the constructor rejects null.
         */
        public int hashCode() {
            ResultsLevel resultsLevel = this.resultsLevel;
            int hashCode = (resultsLevel != null ? resultsLevel.hashCode() : 0) * 31;
            return hashCode + (this.withDoctorsNotes ? 1 : 0);
        }

        /**
         * Produces e.g. "Interpretation(resultsLevel=SEVERE, withDoctorsNotes=true)".
         */
        public String toString() {
            StringBuilder builder = new StringBuilder("Interpretation(resultsLevel=");
            builder.append(this.resultsLevel);
            builder.append(", withDoctorsNotes=");
            builder.append(this.withDoctorsNotes);
            builder.append(")");
            return builder.toString();
        }
    }

    public ResultHistory(JsonFileStore jsonFileStore) {
        Interpretation loadedInterpretation;
        UrineResult parsedUrineResult;
        Diagnosis loadedDiagnosis;
        Intrinsics.checkNotNullParameter(jsonFileStore, "serializer");
        this.serializer = jsonFileStore;
        // Set before reading so the default holds when the file is missing or the read fails
        // early.
        this.resultsType = ResultsType.ONLY_RESULTS;
        if (jsonFileStore.exists(null, "resultHistory.json")) {
            // Any exception in here, such as valueOf on an unknown name, aborts the remaining
            // steps silently; fields assigned before the throw keep their values.
            try {
                JSONObject historyJson = jsonFileStore.read(null, "resultHistory.json");
                // A null read leaves every field at its default.
                if (historyJson != null) {
                    JSONObject urineJson = historyJson.optJSONObject("urineResult");
                    UrineResult loadedUrineResult = null;
                    if (urineJson != null) {
                        Intrinsics.checkNotNullParameter(urineJson, "resultJson");
                        // Unlike the rest, a bad urine result is caught locally: only this field
                        // becomes null and loading goes on.
                        try {
                            // createdAt and patchResults are required; getLong or getJSONArray
                            // throws if either is missing, which nulls the urine result.
                            long createdAt = urineJson.getLong("createdAt");
                            ArrayList patchResults = new ArrayList();
                            JSONArray patchArray = urineJson.getJSONArray("patchResults");
                            int length = patchArray.length();
                            // Patches are parsed in array order; if any one of them fails, the
                            // whole urine result is discarded.
                            for (int i = 0; i < length; i++) {
                                JSONObject patchJson = patchArray.getJSONObject(i);
                                patchResults.add(PatchResultParser.parse(patchJson));
                            }
                            parsedUrineResult = new UrineResult(patchResults, createdAt);
                        } catch (Exception invalid) {
                            parsedUrineResult = null;
                        }
                        loadedUrineResult = parsedUrineResult;
                    }
                    this.urineResult = loadedUrineResult;
                    JSONObject diagnosisJson = historyJson.optJSONObject("diagnosis");
                    if (diagnosisJson != null) {
                        // Errors from Diagnosis.fromJson are not caught here, so they skip the
                        // interpretation and results type through the outer catch.
                        loadedDiagnosis = Diagnosis.fromJson(diagnosisJson);
                    } else {
                        loadedDiagnosis = null;
                    }
                    this.diagnosis = loadedDiagnosis;
                    JSONObject interpretationJson = historyJson.optJSONObject("resultsInterpretation");
                    if (interpretationJson != null) {
                        Intrinsics.checkNotNullParameter(interpretationJson, "json");
                        // The stored string must be an exact constant name such as "MODERATE"; for
                        // example, "MILD" would make valueOf throw and leave interpretation null
                        // and resultsType at ONLY_RESULTS.
                        String levelName = interpretationJson.getString("resultsLevel");
                        Intrinsics.checkNotNullExpressionValue(levelName, "json.getString(RESULTS_LEVEL_KEY)");
                        Interpretation.ResultsLevel resultsLevel = Interpretation.ResultsLevel.valueOf(levelName);
                        boolean withDoctorsNotes = interpretationJson.getBoolean("withDoctorsNotes");
                        loadedInterpretation = new Interpretation(resultsLevel, withDoctorsNotes);
                    } else {
                        loadedInterpretation = null;
                    }
                    this.interpretation = loadedInterpretation;
                    // A stored resultsType takes precedence over the withDiagnosis flag.
                    if (historyJson.has("resultsType")) {
                        String typeName = historyJson.getString("resultsType");
                        Intrinsics.checkNotNullExpressionValue(typeName, "historyJson.getString(RESULTS_TYPE_KEY)");
                        this.resultsType = ResultsType.valueOf(typeName);
                    } else {
                        // Without a stored results type, fall back to the withDiagnosis flag
                        this.resultsType = historyJson.has("withDiagnosis") && historyJson.getBoolean("withDiagnosis") ? ResultsType.RESULTS_WITH_DIAGNOSIS : this.resultsType;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Reads the field at each call and returns the urine result's createdAt boxed, or null
        // when there is no result.
        this.urineResultDateGetter = new LongGetter() {
            public Long getValue() {
                UrineResult urineResult = ResultHistory.this.urineResult;
                if (urineResult != null) {
                    return Long.valueOf(urineResult.createdAt);
                }
                return null;
            }
        };
        this.diagnosisDateGetter = new LongGetter() {
            public Long getValue() {
                Diagnosis diagnosis = ResultHistory.this.diagnosis;
                if (diagnosis != null) {
                    // Returned as the diagnosis holds it, which may itself be null.
                    return diagnosis.diagnosisDate;
                }
                return null;
            }
        };
    }
}
