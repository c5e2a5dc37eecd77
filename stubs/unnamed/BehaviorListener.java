package unnamed;

/**
 * Stand-in for the callback type of material's BottomSheetBehavior whose anonymous implementation
 * BottomSheetBehaviorWrapper copies (R8 left it with no members).
 */
public interface BehaviorListener {
}
