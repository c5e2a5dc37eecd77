package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent {
    public List<TrimPath> trimPaths = new ArrayList<>();

    /**
     * Trims contentPath in place with each visible trim path, last to first. Start and end are
     * percentages scaled to 0..1, and offset is degrees scaled to turns, e.g. 50 gives 0.5 and 90
     * gives 0.25.
     */
    public void applyTrimPaths(Path contentPath) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPath trimPath = trimPaths.get(i);
            PathMeasure pathMeasure = DrawUtils.pathMeasure;
            if (trimPath != null && !trimPath.hidden) {
                DrawUtils.applyTrimPath(contentPath,
                        ((FloatKeyframeAnimation) trimPath.start).getFloatValue() / 100.0F,
                        ((FloatKeyframeAnimation) trimPath.end).getFloatValue() / 100.0F,
                        ((FloatKeyframeAnimation) trimPath.offset).getFloatValue() / 360.0F);
            }
        }
    }
}
