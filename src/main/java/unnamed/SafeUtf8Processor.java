package unnamed;

import java.nio.ByteBuffer;

public   final class SafeUtf8Processor  extends  Utf8Processor {

    /**
     * Encodes the given characters to the target {@code ByteBuffer} using UTF-8 encoding.
     */
    @Override
    public final  void encodeUtf8Direct(CharSequence sequence, ByteBuffer buffer) {
        Utf8Processor.encodeUtf8Default(sequence, buffer);
    }


    /**
     * Encodes the given characters into the target array, starting at the given offset, and
     * returns the index after the last encoded byte.
     */
    @Override
    public final  int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length) {
        int utf16Length = sequence.length();
        int limit = offset + length;
        int i;
        // Fast path for leading ASCII characters.
        for (i = 0; i < utf16Length && i + offset < limit; i++) {
            char c = sequence.charAt(i);
            if (c >= 0x80) {
                break;
            }
            bytes[offset + i] = (byte) c;
        }
        // Every character was ASCII and fitted; otherwise i stops early and the loop below writes
        // or throws.
        if (i == utf16Length) {
            return offset + utf16Length;
        }
        int index = offset + i;
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            // Each branch also checks the room left, so a character that does not fit falls
            // through to the final else.
            if (c < 0x80 && index < limit) {
                bytes[index++] = (byte) c;
            } else if (c < 0x800 && index <= limit - 2) {
                // Two-byte form.
                bytes[index++] = (byte) ((0xF << 6) | (c >>> 6));
                // Casting drops the bits above 0xFF, so U+00E9 gives 0xC3 then 0xA9.
                bytes[index++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c)
                    && index <= limit - 3) {
                // Three-byte form, not a surrogate.
                bytes[index++] = (byte) ((0xF << 5) | (c >>> 12));
                // For example U+20AC is written as E2 82 AC.
                bytes[index++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                bytes[index++] = (byte) (0x80 | (0x3F & c));
            } else if (index <= limit - 4) {
                // Four-byte form from a surrogate pair.
                char low;
                // ++i consumes the low surrogate, so the loop then moves past the whole pair.
                if (i + 1 == sequence.length()
                        || !Character.isSurrogatePair(c, (low = sequence.charAt(++i)))) {
                    throw new UnpairedSurrogateException(i - 1, utf16Length);
                }
                int codePoint = Character.toCodePoint(c, low);
                // For example U+1F600 is written as F0 9F 98 80.
                bytes[index++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                bytes[index++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                bytes[index++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                bytes[index++] = (byte) (0x80 | (0x3F & codePoint));
            } else {
                // Not enough room; report an unpaired surrogate first if there is one.
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE
                        && (i + 1 == sequence.length()
                        || !Character.isSurrogatePair(c, sequence.charAt(i + 1)))) {
                    throw new UnpairedSurrogateException(i, utf16Length);
                }
                throw new ArrayIndexOutOfBoundsException(
                        "Failed writing " + c + " at index " + index);
            }
        }
        // Position after the last written byte, not the number of bytes written.
        return index;
    }

    /**
     * Returns 0 if the byte range is well-formed UTF-8, -1 if it is malformed, or a non-zero
     * state describing an incomplete trailing sequence.
     */
    @Override
    public final  int partialIsValidUtf8(
            int state,
            byte[] bytes,
            int index,
            int limit) {
        // A chunk that goes on with a sequence cut off at the previous chunk's end.
        if (state != 0) {
            return partialIsValidUtf8AfterCut(state, bytes, index, limit);
        }
        // Optimize for leading runs of ASCII bytes.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // All bytes were ASCII.
        if (index >= limit) {
            return 0;
        }

        while (index < limit) {
            int next = index + 1;
            byte byte1 = bytes[index];
            // Bytes are signed, so any value at or above 0x80 is negative here.
            if (byte1 < 0) {
                if (byte1 < (byte) 0xE0) {
                    // two-byte form
                    if (next >= limit) {
                        // The lead byte, which is nonzero, stands as the state of the unfinished
                        // sequence.
                        return byte1;
                    }
                    // 0xC0 and 0xC1 would be overlong forms; a continuation byte is 0x80 to 0xBF,
                    // which signed is at most (byte) 0xBF.
                    if (byte1 >= (byte) 0xC2) {
                        index = next + 1;
                        if (bytes[next] <= (byte) 0xBF) {
                            continue;
                        }
                    }
                    return -1;
                }
                if (byte1 < (byte) 0xF0) {
                    // three-byte form
                    if (next >= limit - 1) {
                        return Utf8.incompleteStateFor(bytes, next, limit);
                    }
                    int third = next + 1;
                    byte byte2 = bytes[next];
                    if (byte2 <= (byte) 0xBF
                            // overlong? 5 most significant bits must not all be zero
                            && (byte1 != (byte) 0xE0 || byte2 >= (byte) 0xA0)
                            // check for illegal surrogate codepoints
                            && (byte1 != (byte) 0xED || byte2 < (byte) 0xA0)) {
                        index = third + 1;
                        if (bytes[third] <= (byte) 0xBF) {
                            continue;
                        }
                    }
                    return -1;
                }
                // four-byte form
                if (next >= limit - 2) {
                    return Utf8.incompleteStateFor(bytes, next, limit);
                }
                int third = next + 1;
                int byte2 = bytes[next];
                if (byte2 > (byte) 0xBF) {
                    return -1;
                }
                // Check that 1 <= plane <= 16.
                if ((((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0) {
                    return -1;
                }
                int fourth = third + 1;
                if (bytes[third] > (byte) 0xBF) {
                    return -1;
                }
                // next moves past the fourth byte; index takes it below.
                next = fourth + 1;
                if (bytes[fourth] > (byte) 0xBF) {
                    return -1;
                }
            }
            index = next;
        }
        return 0;
    }
}
