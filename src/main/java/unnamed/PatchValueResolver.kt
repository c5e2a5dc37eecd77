/*
 * Turns a PreferencePatch into its list of display strings.
 */
package unnamed

class PatchValueResolver(
    stringUtils: TextFormatter,
    preferences: PreferencesStore
) {
    private val strings = stringUtils
    private val preferences = preferences


    /**
     * When uiValues is present, its entries are looked up as string resources; otherwise the raw
     * values array is returned as it is.
     */
    fun resolveValues(patch: PreferencePatch): Array<String> {
        val staticValues = patch.uiValues

        return if (staticValues != null) {
            staticValues.map { strings.context.getString(it) }.toTypedArray()
        } else {
            patch.values
        }
    }
}
