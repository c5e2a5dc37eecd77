package unnamed;

import com.google.android.gms.internal.vision.zzjk;

/**
 * Stand-in for com.google.protobuf.Utf8 and its DecodeUtil (package-private in protobuf-javalite):
 * the state of a UTF-8 sequence cut at the end of the input, and the decoding of one sequence.
 * A state is -1 for malformed bytes, else the lead byte with the following bytes in bits 8 and up.
 */
public final class Utf8 {
    public static final Utf8Processor PROCESSOR = new Utf8Coder();

    private Utf8() {
    }

    public static int incompleteStateFor(int byte1) {
        return byte1 > -12 ? -1 : byte1;
    }

    public static int incompleteStateFor(int byte1, int byte2) {
        return byte1 > -12 || byte2 > -65 ? -1 : byte1 ^ (byte2 << 8);
    }

    public static int incompleteStateFor(int byte1, int byte2, int byte3) {
        return byte1 > -12 || byte2 > -65 || byte3 > -65 ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }

    /** index is just past the lead byte at bytes[index - 1]; at most two bytes follow it. */
    public static int incompleteStateFor(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return incompleteStateFor(byte1);
            case 1:
                return incompleteStateFor(byte1, bytes[index]);
            case 2:
                return incompleteStateFor(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static boolean isOneByte(byte b) {
        return b >= 0;
    }

    private static boolean isNotContinuation(byte b) {
        return b > -65;
    }

    public static void handleTwoBytes(byte byte1, byte byte2, char[] chars, int pos) throws zzjk {
        // C0 and C1 would be overlong forms of ASCII.
        if (byte1 < -62 || isNotContinuation(byte2)) {
            throw zzjk.e();
        }
        chars[pos] = (char) (((byte1 & 0x1F) << 6) | (byte2 & 0x3F));
    }

    public static void handleThreeBytes(byte byte1, byte byte2, byte byte3, char[] chars, int pos) throws zzjk {
        if (isNotContinuation(byte2)
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0) // overlong
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0) // a surrogate code point
                || isNotContinuation(byte3)) {
            throw zzjk.e();
        }
        chars[pos] = (char) (((byte1 & 0x0F) << 12) | ((byte2 & 0x3F) << 6) | (byte3 & 0x3F));
    }

    /** Writes the surrogate pair of a code point from U+10000 to U+10FFFF at pos and pos + 1. */
    public static void handleFourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] chars, int pos)
            throws zzjk {
        int codePoint = ((byte1 & 0x07) << 18) | ((byte2 & 0x3F) << 12) | ((byte3 & 0x3F) << 6) | (byte4 & 0x3F);
        if (isNotContinuation(byte2) || isNotContinuation(byte3) || isNotContinuation(byte4)
                || byte1 > (byte) 0xF4 || codePoint < 0x10000 || codePoint > 0x10FFFF) {
            throw zzjk.e();
        }
        chars[pos] = Character.highSurrogate(codePoint);
        chars[pos + 1] = Character.lowSurrogate(codePoint);
    }
}
