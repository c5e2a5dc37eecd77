/*
 * Loads a Lottie composition from a file in the app's assets when call() runs, so the work can be
 * handed to an executor as a Callable. A name ending in ".zip" is read through a ZipInputStream,
 * and any other name is parsed as JSON. Both paths pass cacheKey to the factory. An IOException
 * from opening the asset is wrapped in a LottieResult rather than thrown.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

/**
 * Loads a composition from an app asset and returns a LottieResult instead of throwing.
 */
public class AssetLoader implements Callable {
    public final String cacheKey;
    public final Context context;
    public final String fileName;
    
    public AssetLoader(final Context context, final String fileName, final String cacheKey) {
        this.context = context;
        this.fileName = fileName;
        this.cacheKey = cacheKey;
    }
    
    @Override
    public Object call() {
        LottieResult<LottieComposition> result;
        try {
            zipCase: {
                // The suffix test is case-sensitive, so a name such as "anim.ZIP" takes the JSON
                // path.
                if (!this.fileName.endsWith(".zip")) {
                    break zipCase;
                }
                return LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(this.context.getAssets().open(this.fileName)), this.cacheKey);
            }
            result = LottieCompositionFactory.fromJsonInputStreamSync(this.context.getAssets().open(this.fileName), this.cacheKey);
        } catch (IOException ex) {
            // The caller gets the exception through the result, so call() never throws
            // IOException.
            result = new LottieResult<>(ex);
        }
        return result;
    }
}
