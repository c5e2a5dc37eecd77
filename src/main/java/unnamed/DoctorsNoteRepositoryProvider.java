/*
 * Supplies the module's doctors-note repository. On the first call it builds an
 * EmptyDoctorsNoteRepository by reflection from a preferences store and a server, then caches it
 * on the module. Later calls return that cached instance. Both dependency providers are still
 * queried on every call, even when the cache is used.
 */
package unnamed;

import io.healthy.dip.core.Server;
import io.healthy.dip.history.DoctorsNoteRepository;
import io.healthy.dip.history.EmptyDoctorsNoteRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class DoctorsNoteRepositoryProvider implements Provider {
    public final AppModule module;
    public final Provider<PreferencesStore> preferences;
    public final Provider<Server> server;

    public DoctorsNoteRepositoryProvider(AppModule module, Provider<PreferencesStore> preferences, Provider<Server> server) {
        this.module = module;
        this.preferences = preferences;
        this.server = server;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        PreferencesStore store = preferences.get();
        Server server = this.server.get();
        DoctorsNoteRepository repository;
        if (module.doctorsNoteRepository == null) {
            try {
                // The class is found by name and the constructor by its (PreferencesStore, Server)
                // signature, so a mismatch shows up as an exception here at run time.
                Class<?> emptyClass = Class.forName(EmptyDoctorsNoteRepository.class.getName());
                repository = (DoctorsNoteRepository) emptyClass.getConstructor(PreferencesStore.class, Server.class).newInstance(store, server);
                module.doctorsNoteRepository = repository;
            } catch (Exception e) {
                e.printStackTrace();
                // Nothing is cached on failure, so the next call tries again, while this call ends
                // in the NullPointerException below.
                repository = null;
            }
        } else {
            repository = module.doctorsNoteRepository;
        }
        // A null repository throws NullPointerException with this message instead of being
        // returned.
        return Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    }
}
