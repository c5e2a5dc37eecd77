package unnamed;

import java.util.List;

/**
 * Maps a step's index in the presenter's items to its row in ChatItemAdapter and back. A button row
 * leaves the list when the next row comes, so only the steps without a button take a row before
 * a later one.
 */
public final class StepPositions {
    private StepPositions() {
    }

    public static int toAdapterPosition(List<ChatItemType> items, int index) {
        int position = 0;
        for (int i = 0; i < index; i++) {
            if (items.get(i).getButtonText() == 0) {
                position++;
            }
        }
        return position;
    }

    /** The step without a button at that row (rows of video steps are the ones users tap). */
    public static int toItemIndex(List<ChatItemType> items, int position) {
        int row = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getButtonText() == 0) {
                if (row == position) {
                    return i;
                }
                row++;
            }
        }
        return items.size() - 1;
    }
}
