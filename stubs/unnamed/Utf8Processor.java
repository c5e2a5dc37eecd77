package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stand-in for com.google.protobuf.Utf8.Processor (package-private in protobuf-javalite): the base
 * of the UTF-8 codecs. Each copy overrides a different part; the rest falls back to the JDK codec.
 */
public abstract class Utf8Processor {

    public abstract int partialIsValidUtf8(int state, byte[] bytes, int index, int limit);

    /**
     * Checks a chunk that begins inside a sequence cut off at the previous chunk's end (a nonzero
     * state): the sequence is rebuilt from the state's bytes and finished with this chunk's first
     * bytes, then the rest of the chunk is checked from a complete state.
     */
    public final int partialIsValidUtf8AfterCut(int state, byte[] bytes, int index, int limit) {
        byte[] joined = {(byte) state, (byte) ~(state >> 8), (byte) (state >> 16), 0};
        int pending = joined[1] == 0 ? 1 : joined[2] == 0 ? 2 : 3;
        int length = joined[0] < (byte) 0xE0 ? 2 : joined[0] < (byte) 0xF0 ? 3 : 4;
        int taken = Math.min(length - pending, limit - index);
        System.arraycopy(bytes, index, joined, pending, taken);
        int joinedState = partialIsValidUtf8(0, joined, 0, pending + taken);
        return joinedState != 0 ? joinedState : partialIsValidUtf8(0, bytes, index + taken, limit);
    }

    public abstract int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length);

    public String decodeUtf8(byte[] bytes, int index, int size) throws IOException {
        if (partialIsValidUtf8(0, bytes, index, index + size) != 0) {
            throw new IOException("Protocol message had invalid UTF-8.");
        }
        return new String(bytes, index, size, java.nio.charset.StandardCharsets.UTF_8);
    }

    public void encodeUtf8Direct(CharSequence sequence, ByteBuffer buffer) {
        encodeUtf8Default(sequence, buffer);
    }

    /** Encodes through the buffer's own put calls, for buffers with neither array nor address. */
    public static void encodeUtf8Default(CharSequence sequence, ByteBuffer buffer) {
        int length = sequence.length();
        for (int i = 0; i < length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x80) {
                buffer.put((byte) c);
            } else if (c < 0x800) {
                buffer.put((byte) (0xC0 | (c >>> 6))).put((byte) (0x80 | (0x3F & c)));
            } else if (!Character.isSurrogate(c)) {
                buffer.put((byte) (0xE0 | (c >>> 12))).put((byte) (0x80 | (0x3F & (c >>> 6))))
                        .put((byte) (0x80 | (0x3F & c)));
            } else {
                if (i + 1 == length || !Character.isSurrogatePair(c, sequence.charAt(i + 1))) {
                    throw new UnpairedSurrogateException(i, length);
                }
                int codePoint = Character.toCodePoint(c, sequence.charAt(++i));
                buffer.put((byte) (0xF0 | (codePoint >>> 18))).put((byte) (0x80 | (0x3F & (codePoint >>> 12))))
                        .put((byte) (0x80 | (0x3F & (codePoint >>> 6)))).put((byte) (0x80 | (0x3F & codePoint)));
            }
        }
    }
}
