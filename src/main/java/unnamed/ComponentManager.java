package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ComponentManager
{
    /**
     * The owner must be both a BaseModel and a ResultHolder, because its store is passed to the
     * implementation.
     */
    public static <T extends BaseModel & ResultHolder> ComponentManager getInstance(final T owner) {
        return new ComponentManagerImpl(owner, ((ResultHolder)owner).getStore());
    }
    
    @Deprecated
    public abstract void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args);
    
    public interface Callback<D>
    {
    }
}
