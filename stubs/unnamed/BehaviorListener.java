package unnamed;

/**
 * Stand-in for the callback type of material's BottomSheetBehavior whose anonymous implementation
 * BottomSheetBehaviorWrapper copies (it has no members).
 */
public interface BehaviorListener {
}
