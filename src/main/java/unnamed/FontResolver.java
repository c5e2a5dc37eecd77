package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Utilities for creating typefaces from streams and resources.
 */
public class FontResolver {
    public interface WeightedItem<T> {
        /**
         * Return a true if this item is italic, otherwise false.
         */
        boolean isItalic(T item);

        /**
         * Return the weight value of this item.
         *
         * @return a weight value
         */
        int getWeight(T item);
    }

    /**
     * Select best matching item for the target value.
     *
     * The target weight is 400 for a regular style and 700 for a bold one. Each item scores twice
     * its weight distance, plus one when its italic flag differs; the lowest score wins and the
     * first item wins ties.
     *
     * @param fonts a collection of the fonts
     * @param targetStyle an integer representing both weight and italic
     * @return a best matching item
     */
    public static <T> T findBestMatch(T[] fonts, int targetStyle, WeightedItem<T> weightItem) {
        // An empty array returns null. For example, with a bold target of 700, a non-italic 600
        // scores 200 and an italic 700 scores 1, so the italic 700 wins.
        final int targetWeightClass = (targetStyle & Typeface.BOLD) == 0 ? 400 : 700;
        final boolean targetItalic = (targetStyle & Typeface.ITALIC) != 0;

        T bestMatched = null;
        int bestMatch = Integer.MAX_VALUE;
        for (T font : fonts) {
            int match =
                    Math.abs(weightItem.getWeight(font) - targetWeightClass) * 2 +
                            (weightItem.isItalic(font) == targetItalic ? 0 : 1);

            // The null check always takes the first item. Strict > keeps the earliest item on
            // ties.
            if (bestMatched == null || bestMatch > match) {
                bestMatched = font;
                bestMatch = match;
            }
        }
        return bestMatched;
    }

    /**
     * Returns null if no temp file is obtained, the copy reports failure, or Typeface throws a
     * RuntimeException.
     */
    public Typeface createFromResource(Context context, Resources resources, int id, String path,
                                       int style) {

        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) return null;

        try {
            if (!TypefaceCompatUtil.copyToFile(tmpFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temp file is deleted on every path once obtained, after the typeface has been
            // built from it.
            tmpFile.delete();
        }
    }

    public Typeface createFromFontInfo(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry font, Resources resources,
                                       int resourceId) {
        throw null;
    }

    public Typeface createFromFontInfos(
            Context context, CancellationSignal cancellationSignal,
            FontsContractCompat.FontInfo[] fonts, int style) {
        throw null;
    }

    /**
     * Same contract as createFromResource, with the bytes taken from the stream.
     */
    public Typeface createFromStream(Context context, InputStream is) {
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) return null;

        try {
            if (!TypefaceCompatUtil.copyToFile(tmpFile, is)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }
    public ConcurrentHashMap<Long, FontResourcesParserCompat.FontFamilyFilesResourceEntry> cache = new ConcurrentHashMap<>();
}
