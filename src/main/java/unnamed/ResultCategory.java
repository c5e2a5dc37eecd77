package unnamed;

/**
 * Chat item types shown for search results.
 */
public enum ResultCategory implements ChatItemType {

    // Section header
    RESULTS_SECTION(2131886382),

    ////////////////////////////////////////////////////
    // Result categories
    RESULTS_ALB(200L, 2131886591),

    RESULTS_CRE(200L, 2131886615),

    RESULTS_ACR(0L, 2131886602),

    ////////////////////////////////////////////////
    // the Chip
    RESULTS_BUTTON(Kind.BUTTON, 2131886297),

    ////////////////////////////////////////////////
    // User item
    RESULTS_USER(2131886298, 2131886375);

    /**
     * Fields a constructor does not set stay 0. They are shared by every user of the constant.
     */
    public long id_long;
    public int name;
    public final Kind type;
    public int background;
    public int margin_Bottom;
    public int icon_Rv;
    public int button;
    public int description;

    /**
     * Getters that return a constant ignore the constructor arguments. Label, action, sub-label
     * and style are always null.
     */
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
        return this.margin_Bottom;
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
        return this.icon_Rv;
    }

    @Override
    public long getId() {
        return this.id_long;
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
     * Used for the section header. Only the name is set.
     */
    ResultCategory(int str) {
        this.type = Kind.SECTION;
        this.name = str;
    }

    /**
     * strId is stored as background, not name, so getName() returns 0 for these constants.
     */
    ResultCategory(long id, int strId) {
        this.type = Kind.RESULT;
        this.background = strId;
        this.id_long = id;
    }

    /**
     * Every button constant gets the same fixed bottom margin resource.
     */
    ResultCategory(Kind type, int buttonRes) {
        this.type = type;
        this.button = buttonRes;
        this.margin_Bottom = 2131166034;
    }

    /**
     * User items get a fixed icon resource along with their name and description.
     */
    ResultCategory(int strId, int descriptionId) {
        this.type = Kind.USER;
        this.name = strId;
        this.icon_Rv = 2131820552;
        this.description = descriptionId;
    }
}
