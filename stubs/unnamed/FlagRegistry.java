// Stand-in for the registry of the deprecated Play services flags (play-services-flags, not served):
// every flag made is added to its store. Below: FlagSource (a flag's source, passed on unread), and
// ProviderRunner/PreferencesProvider (open the flags' SharedPreferences with disk reads allowed).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FlagRegistry {
    public static FlagRegistry instance = new FlagRegistry();
    public final Store store = new Store();

    public static final class Store {
        public final List<ConfigValue<?>> entries = Collections.synchronizedList(new ArrayList<>());
    }
}

interface FlagSource {
}

final class ProviderRunner {
    static <T> T run(Callable<T> provider) throws Exception {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            return provider.call();
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}

final class PreferencesProvider implements Callable<SharedPreferences> {
    private final Context context;

    PreferencesProvider(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences call() {
        return context.getSharedPreferences("flags", Context.MODE_PRIVATE);
    }
}
