package unnamed;

/**
 * Kind of a blocking dialog. INFO_CANCELABLE may be dismissed like a dismissible block.
 */
public enum BlockType {
    ERROR,
    BOUNDARY,
    SUCCESS,
    INFO,
    INFO_CANCELABLE,
    ALERT
}
