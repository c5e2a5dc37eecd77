package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;

/**
 * Stand-in for com.google.protobuf.UnsafeUtil (package-private in protobuf-javalite): raw memory
 * access through sun.misc.Unsafe for direct buffers. The byte[] forms take a plain index, as the
 * callers pass one.
 */
public final class UnsafeMemory {
    public static final MemoryAccessor MEMORY = new MemoryAccessor();
    public static final long BUFFER_ADDRESS_OFFSET;

    static {
        try {
            BUFFER_ADDRESS_OFFSET = MEMORY.unsafe.objectFieldOffset(Buffer.class.getDeclaredField("address"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeMemory() {
    }

    public static byte getByte(byte[] bytes, long index) {
        return bytes[(int) index];
    }

    public static void putByte(byte[] bytes, long index, byte value) {
        bytes[(int) index] = value;
    }

    /** Reads fields of objects and writes native memory at absolute addresses. */
    public static final class MemoryAccessor {
        final sun.misc.Unsafe unsafe;

        MemoryAccessor() {
            try {
                Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
                field.setAccessible(true);
                unsafe = (sun.misc.Unsafe) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new ExceptionInInitializerError(e);
            }
        }

        public long getLong(Object target, long offset) {
            return unsafe.getLong(target, offset);
        }

        public void putByte(long address, byte value) {
            unsafe.putByte(address, value);
        }
    }
}
