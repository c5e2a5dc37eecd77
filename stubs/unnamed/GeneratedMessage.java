package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for com.google.protobuf.GeneratedMessageLite's package-private plumbing: the registry of
 * default instances and dynamicMethod called by number (MethodToInvoke ordinal + 1, so 3 builds
 * the message info and 4 a new mutable instance).
 */
public abstract class GeneratedMessage {
    private static final Map<Class<?>, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    protected static <T extends GeneratedMessage> void registerDefaultInstance(Class<T> cls, T instance) {
        defaultInstances.put(cls, instance);
    }

    /** The class is initialized first, since its static block registers the default instance. */
    public static <T extends GeneratedMessage> T getDefaultInstance(Class<T> cls) {
        GeneratedMessage instance = defaultInstances.get(cls);
        if (instance == null) {
            try {
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(cls);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + cls.getName());
        }
        return cls.cast(instance);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);
}
