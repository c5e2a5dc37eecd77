package unnamed;

import android.util.LruCache;

import com.airbnb.lottie.LottieComposition;

/**
 * Shared cache of entries keyed by string.
 */
public class Cache {
  public static final Cache INSTANCE = new Cache();

  /**
   * Keeps at most 20 compositions, evicting the least recently used.
   */
  public final LruCache<String, LottieComposition> entries = new LruCache<>(20);
}
