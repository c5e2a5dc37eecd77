package unnamed;

import java.util.List;

/**
 * A row of the results list: the patch's title, its range of values with the result's index in
 * it (shown in colorRes), and optional information that shows while the row is selected.
 */
public final class RangedResultItem {
    public final String title;
    public final String subtitle;
    public final List<String> range;
    public final int resultIndex;
    public final int colorRes;
    public final RangedResult.Information information;
    public boolean selected;

    public RangedResultItem(String title, String subtitle, List<String> range, int resultIndex, int colorRes,
                            RangedResult.Information information) {
        this.title = title;
        this.subtitle = subtitle;
        this.range = range;
        this.resultIndex = resultIndex;
        this.colorRes = colorRes;
        this.information = information;
    }
}
