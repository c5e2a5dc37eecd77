// Stand-in for the registry of the deprecated Play services flags (play-services-flags 17.0.0's
// Singletons with its FlagRegistry): every flag made is added to its store. The served Singletons
// keeps its instance in a private field and its FlagRegistry takes only the library's own Flag,
// whose constructor is private, so the ConfigValue copy cannot be added there. Below: FlagSource,
// the copy's marker argument (the served one, com.google.android.gms.flags.zza, is package-private).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static FlagRegistry instance = new FlagRegistry();
    public final Store store = new Store();

    public static final class Store {
        public final List<ConfigValue<?>> entries = Collections.synchronizedList(new ArrayList<>());
    }
}

interface FlagSource {
}
