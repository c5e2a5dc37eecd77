/*
 * Turns a section's JSON into its chat dependency. Instruction sections yield settings carrying
 * the symptoms prefix flag, analysis sections yield an eligibility flag, and every other section
 * type yields null. Default sections go through the same parsing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The chat dependencies of an order by section: the instructions' settings and the analysis's
 * eligibility.
 */
public class ChatDependenciesFactory extends SectionCodec {
    @Override
    public Section parseSection(SectionType section, JSONObject json) {
        if (section == SectionType.INSTRUCTION) {
            InstructionsSettings settings = new InstructionsSettings();
            // optBoolean gives false for an absent or non-boolean key, so a missing key means no
            // prefix.
            settings.symptomsPrefix = json.optBoolean("symptomsPrefixKey");
            return settings;
        }
        if (section == SectionType.ANALYSIS) {
            // A missing "eligible" key likewise parses as not eligible.
            return new EligibilityDependency(json.optBoolean("eligible"));
        }
        return null;
    }

    @Override
    public Section parseDefaultSection(SectionType sectionType, JSONObject defaults) {
        return parseSection(sectionType, defaults);
    }
}
