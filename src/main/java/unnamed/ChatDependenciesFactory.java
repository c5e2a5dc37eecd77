package unnamed;

import org.json.JSONObject;

/**
 * The chat dependencies of an order by section: the instructions' settings.
 */
public class ChatDependenciesFactory extends SectionCodec {
    @Override
    public Section parseSection(SectionType section, JSONObject json) {
        if (section == SectionType.INSTRUCTION) {
            InstructionsSettings settings = new InstructionsSettings();
            settings.symptomsPrefix = json.optBoolean("symptomsPrefixKey");
            return settings;
        }
        return null;
    }

    @Override
    public Section parseDefaultSection(SectionType sectionType, JSONObject defaults) {
        return parseSection(sectionType, defaults);
    }
}
