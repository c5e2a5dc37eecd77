package unnamed;

import androidx.core.content.res.FontResourcesParserCompat;

/**
 * Every item passed in must be a FontFileResourceEntry, otherwise the cast throws
 * ClassCastException.
 */
public class ItemFieldAccessor implements FontResolver.WeightedItem {
    public ItemFieldAccessor(FontResolver resolver) {
    }

    @Override
    public int getWeight(Object item) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) item).getWeight();
    }

    @Override
    public boolean isItalic(Object item) {
        return ((FontResourcesParserCompat.FontFileResourceEntry) item).isItalic();
    }
}
