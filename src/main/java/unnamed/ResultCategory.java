/*
 * Enumerates the results screen's chat items. Each constant picks one of four constructors by its
 * argument types, which sets its Kind and the resource ids it carries. Getters return those
 * fields, and the other ChatItemType getters return fixed null, 0 or false.
 */
package unnamed;

/**
 * The chat items of the results screen.
 */
public enum ResultCategory implements ChatItemType {

    // Section header
    RESULTS_SECTION(R.string.results_section),

    ////////////////////////////////////////////////////
    // Result categories
    RESULTS_ALB(200L, R.string.results_alb),

    RESULTS_CRE(200L, R.string.results_cre),

    RESULTS_ACR(0L, R.string.results_acr),

    ////////////////////////////////////////////////
    // the Chip
    RESULTS_BUTTON(Kind.BUTTON, R.string.results_button),

    ////////////////////////////////////////////////
    // User item
    RESULTS_USER(R.string.results_user, R.string.results_user_description);

    /**
     * A field that a constant's constructor does not set keeps the default 0, so its getter
     * reports 0 for that constant.
     */
    public long id;
    public int name;
    public final Kind type;
    public int background;
    public int marginBottom;
    public int icon;
    public int button;
    public int description;

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public int getTextColor() {
        return 0;
    }

    @Override
    public int getTextSize() {
        return 0;
    }

    @Override
    public int getBackground() {
        return this.background;
    }

    @Override
    public int getMarginBottom() {
        return this.marginBottom;
    }

    @Override
    public int getName() {
        return this.name;
    }

    @Override
    public Kind getType() {
        return this.type;
    }

    @Override
    public int getIconSize() {
        return 0;
    }

    @Override
    public int getIcon_Rv() {
        return this.icon;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public int getButton() {
        return this.button;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ChatAction getAction() {
        return null;
    }

    @Override
    public String getSubLabel() {
        return null;
    }

    @Override
    public MessageFormatter.Style getStyle() {
        return null;
    }

    @Override
    public int getMarginTop() {
        return 0;
    }

    @Override
    public int getPadding() {
        return 0;
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public int getDescription() {
        return this.description;
    }

    /**
     * A single int argument makes a section header whose name is that string resource.
     */
    ResultCategory(int nameRes) {
        this.type = Kind.SECTION;
        this.name = nameRes;
    }

    /**
     * A long and an int make a result row. The string resource is stored in background, not name,
     * so getName returns 0 for these rows.
     */
    ResultCategory(long id, int strId) {
        this.type = Kind.RESULT;
        this.background = strId;
        this.id = id;
    }

    /**
     * A Kind and an int give that kind with a button string and a fixed bottom-margin dimension.
     */
    ResultCategory(Kind type, int buttonRes) {
        this.type = type;
        this.button = buttonRes;
        this.marginBottom = R.dimen.results_button_margin_bottom;
    }

    /**
     * Two ints make a user row with a name, a description and a fixed raw icon resource.
     */
    ResultCategory(int strId, int descriptionId) {
        this.type = Kind.USER;
        this.name = strId;
        this.icon = R.raw.results_user_icon;
        this.description = descriptionId;
    }
}
