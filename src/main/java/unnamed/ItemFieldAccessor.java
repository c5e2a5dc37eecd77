package unnamed;

/**
 * Every item passed in must be a FontLookup.FontEntry, otherwise the cast throws
 * ClassCastException.
 */
public class ItemFieldAccessor implements FontResolver.WeightedItem {
    public ItemFieldAccessor(FontResolver resolver) {
    }

    @Override
    public int getWeight(Object item) {
        return ((FontLookup.FontEntry) item).weight;
    }

    @Override
    public boolean isItalic(Object item) {
        return ((FontLookup.FontEntry) item).italic;
    }
}
