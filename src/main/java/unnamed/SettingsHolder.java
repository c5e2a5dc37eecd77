/*
 * Wraps a SettingsData instance as a SettingsContainer and holds it in a final field.
 */
package unnamed;

public final class SettingsHolder extends SettingsContainer {
    public final SettingsData settings;

    public SettingsHolder(SettingsData settings) {
        this.settings = settings;
    }

}
