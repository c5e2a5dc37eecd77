package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Stand-in for androidx.loader's LoaderManagerImpl (package-private): dumps the loaders that the
 * served LoaderManager keeps for the owner in its store.
 */
public class ComponentManagerImpl extends ComponentManager {
    public final LoaderManager loaders;

    public <T extends LifecycleOwner & ViewModelStoreOwner> ComponentManagerImpl(T owner, ViewModelStore store) {
        this.loaders = LoaderManager.getInstance(owner);
    }

    @Override
    @Deprecated
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        loaders.dump(prefix, fd, writer, args);
    }
}
