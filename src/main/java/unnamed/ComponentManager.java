package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ComponentManager
{
    /**
     * The owner must be both a LifecycleOwner and a ViewModelStoreOwner, because its store is passed to the
     * implementation.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> ComponentManager getInstance(final T owner) {
        return new ComponentManagerImpl(owner, owner.getViewModelStore());
    }
    
    @Deprecated
    public abstract void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args);
    
    public interface Callback<D>
    {
    }
}
