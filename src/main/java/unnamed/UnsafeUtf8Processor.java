/*
 * Encodes char sequences to UTF-8 and checks byte arrays for valid UTF-8, reading and writing
 * memory through UnsafeMemory. encodeUtf8 writes into an array range and returns the end index;
 * encodeUtf8Direct writes at absolute addresses derived from a ByteBuffer and moves its position.
 * Both copy a leading ASCII run, then use one to four bytes per code point, throwing
 * ArrayIndexOutOfBoundsException when room runs out and UnpairedSurrogateException for a lone
 * surrogate. partialIsValidUtf8 returns 0 for complete valid input, -1 for malformed input, or a
 * state for a sequence cut off at the limit, built by partialTrailingCheck; a later call passes
 * that state back in.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class UnsafeUtf8Processor extends Utf8Processor {

    /**
     * Returns the partial-decoding state for a multi-byte sequence whose trailing bytes end
     * after {@code remaining} bytes, or -1 if the bytes seen so far are malformed.
     */
    public static int partialTrailingCheck(byte[] bytes, int state, long offset, int remaining) {
        int malformed = -1;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    // partialIsValidUtf8 calls this with 0 or 1 trailing bytes after a three-byte
                    // lead and 0 to 2 after a four-byte lead, so any other count is an internal
                    // error.
                    throw new AssertionError();
                }
                // Two trailing bytes are possible only after a four-byte lead;
                // Utf8.incompleteStateFor folds the lead and both bytes into the state.
                return Utf8.incompleteStateFor(state, UnsafeMemory.getByte(bytes, offset),
                        UnsafeMemory.getByte(bytes, offset + 1L));
            }
            byte next = UnsafeMemory.getByte(bytes, offset);
            // One trailing byte: the state becomes the lead XOR the byte shifted left 8, but only
            // if the lead is at most -12 signed (0xF4) and the byte is a continuation byte, at
            // most -65 signed (0xBF).
            return state <= -12 && next <= -65 ? state ^ next << 8 : malformed;
        }
        // No trailing bytes: the lead alone is the state, except leads above -12 signed (0xF5 to
        // 0xFF), which begin no valid sequence.
        return state > -12 ? -1 : state;
    }

    @Override
    public final void encodeUtf8Direct(CharSequence sequence, ByteBuffer buffer) {
        // Reads a long from the buffer object at BUFFER_ADDRESS_OFFSET and uses it as the base
        // address, so outIndex and outLimit are absolute addresses, not buffer indexes.
        long address = UnsafeMemory.MEMORY.getLong(buffer, UnsafeMemory.BUFFER_ADDRESS_OFFSET);
        long outIndex = buffer.position() + address;
        long outLimit = buffer.limit() + address;
        int length = sequence.length();
        // Every char needs at least one byte, so this only rules out sequences longer than the
        // room between position and limit; multibyte chars are checked for room one at a time
        // below.
        if (length <= outLimit - outIndex) {
            int index = 0;
            // Copy the leading run of ASCII characters directly.
            while (index < length) {
                char c = sequence.charAt(index);
                if (c >= '\u0080') {
                    break;
                }
                UnsafeMemory.MEMORY.putByte(outIndex, (byte) c);
                index++;
                outIndex = 1L + outIndex;
            }
            int position;
            if (index == length) {
                // All chars were ASCII, one byte each; subtracting the base address turns the end
                // address back into a buffer index.
                position = (int) (outIndex - address);
            } else {
                int nextIndex;
                for (; index < length; index = nextIndex) {
                    char c = sequence.charAt(index);
                    encoded: {
                        if (c < '\u0080' && outIndex < outLimit) {
                            UnsafeMemory.MEMORY.putByte(outIndex, (byte) c);
                            nextIndex = index;
                            outIndex += 1L;
                        } else if (c < '\u0800' && outIndex <= outLimit - 2L) {
                            long second = outIndex + 1L;
                            UnsafeMemory.MemoryAccessor memory = UnsafeMemory.MEMORY;
                            memory.putByte(outIndex, (byte) (c >>> 6 | 0x3c0));
                            memory.putByte(second, (byte) (c & 0x3f | 0x80));
                            outIndex = second + 1L;
                            nextIndex = index;
                        } else {
                            // Reached for any surrogate, and for any char when fewer than three
                            // bytes are left, including ASCII or two-byte chars whose own branch
                            // found too little room.
                            if (c >= '\ud800' && '\udfff' >= c || outIndex > outLimit - 3L) {
                                // A surrogate pair needs four bytes. With that much room, a
                                // surrogate must form a pair with the next char, or
                                // UnpairedSurrogateException is thrown.
                                if (outIndex <= outLimit - 4L) {
                                    nextIndex = index + 1;
                                    if (nextIndex != length) {
                                        char low = sequence.charAt(nextIndex);
                                        if (Character.isSurrogatePair(c, low)) {
                                            int codePoint = Character.toCodePoint(c, low);
                                            long second = outIndex + 1L;
                                            UnsafeMemory.MemoryAccessor memory = UnsafeMemory.MEMORY;
                                            // Example: the pair D83D DE00 is U+1F600 and is
                                            // written as F0 9F 98 80.
                                            memory.putByte(outIndex, (byte) (codePoint >>> 18 | 0xf0));
                                            long third = second + 1L;
                                            memory.putByte(second, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                            long fourth = third + 1L;
                                            memory.putByte(third, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                            memory.putByte(fourth, (byte) (codePoint & 0x3f | 0x80));
                                            outIndex = fourth + 1L;
                                            break encoded;
                                        }
                                        index = nextIndex;
                                    }
                                    index--;
                                    throw new UnpairedSurrogateException(index, length);
                                }
                                // When space is short, a lone surrogate is reported as
                                // UnpairedSurrogateException rather than as the out-of-space error.
                                if ('\ud800' <= c && c <= '\udfff') {
                                    int lowIndex = index + 1;
                                    if (lowIndex == length || !Character.isSurrogatePair(c, sequence.charAt(lowIndex))) {
                                        throw new UnpairedSurrogateException(index, length);
                                    }
                                }
                                // A valid char with no room left; outIndex in this message is an
                                // absolute address.
                                String message = new StringBuilder(46).append("Failed writing ").append(c)
                                        .append(" at index ").append(outIndex).toString();
                                throw new ArrayIndexOutOfBoundsException(message);
                            }
                            long second = outIndex + 1L;
                            UnsafeMemory.MemoryAccessor memory = UnsafeMemory.MEMORY;
                            // Three-byte form for non-surrogate chars from U+0800 up. Example: for
                            // '€' (U+20AC), 0x20AC >>> 12 = 2 and 2 | 0x1e0 cast to byte is 0xE2,
                            // followed by 0x82 and 0xAC.
                            memory.putByte(outIndex, (byte) (c >>> 12 | 0x1e0));
                            long third = second + 1L;
                            memory.putByte(second, (byte) (c >>> 6 & 0x3f | 0x80));
                            memory.putByte(third, (byte) (c & 0x3f | 0x80));
                            nextIndex = index;
                            outIndex = third + 1L;
                        }
                    }
                    // nextIndex equals index after a single char and index + 1 after a pair, so
                    // this step moves past one or two chars.
                    nextIndex++;
                }
                // Only the position moves, to just past the last byte written; the limit is left
                // as it was.
                position = (int) (outIndex - address);
            }
            ((Buffer) buffer).position(position);
            return;
        }
        length--;
        char last = sequence.charAt(length);
        int limit = buffer.limit();
        String message = new StringBuilder(37).append("Failed writing ").append(last).append(" at index ").append(limit)
                .toString();
        throw new ArrayIndexOutOfBoundsException(message);
    }

    @Override
    public final int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        // OR-ing the three values gives a negative result if any of them is negative, so a
        // negative index or limit, or a limit past the array end, fails in one test.
        if ((index | limit | bytes.length - limit) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d",
                    Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(limit)));
        }
        // A chunk that goes on with a sequence cut off at the previous chunk's end.
        if (state != 0) {
            return partialIsValidUtf8AfterCut(state, bytes, index, limit);
        }
        long offset = index;
        int total = (int) (limit - offset);
        int asciiCount;
        // Skip a leading run of ASCII bytes when the input is long enough.
        if (total >= 16) {
            long scan = offset;
            asciiCount = 0;
            while (true) {
                // An all-ASCII range ends the scan with asciiCount equal to total, so the main
                // loop returns 0 at once.
                if (asciiCount >= total) {
                    asciiCount = total;
                    break;
                }
                long nextScan = scan + 1L;
                // A negative signed byte is 0x80 or above and so not ASCII; the scan stops there
                // without counting it, leaving it for the main loop.
                if (UnsafeMemory.getByte(bytes, scan) < 0) {
                    break;
                }
                asciiCount++;
                scan = nextScan;
            }
        } else {
            asciiCount = 0;
        }
        int remaining = total - asciiCount;
        long position = offset + asciiCount;
        while (true) {
            byte lead = 0;
            // Skips ASCII bytes; on a non-ASCII byte it stops with position just past that lead,
            // while remaining still counts the lead until the decrement below.
            while (remaining > 0) {
                long next = position + 1L;
                lead = UnsafeMemory.getByte(bytes, position);
                if (lead < 0) {
                    position = next;
                    break;
                }
                remaining--;
                position = next;
            }
            if (remaining == 0) {
                // Only ASCII was left, so every sequence seen was complete and valid.
                return 0;
            }
            remaining--;
            long after;
            // Signed leads below -32 are 0x80 to 0xDF; of these, continuation bytes and the
            // overlong leads 0xC0 and 0xC1 fall below -62 and are rejected next.
            if (lead < -32) {
                // Two-byte sequence.
                if (remaining == 0) {
                    // Input ends right after a two-byte lead, so the lead itself is the state for
                    // the next chunk.
                    return lead;
                }
                remaining--;
                if (lead < -62) {
                    return -1;
                }
                after = position + 1L;
                if (UnsafeMemory.getByte(bytes, position) > -65) {
                    return -1;
                }
            } else {
                // Leads from -32 to -17 signed (0xE0 to 0xEF) start three-byte sequences.
                if (lead < -16) {
                    // Three-byte sequence.
                    if (remaining < 2) {
                        // Fewer than two trailing bytes remain, so the cut sequence becomes a
                        // state, or -1.
                        return partialTrailingCheck(bytes, lead, position, remaining);
                    }
                    remaining -= 2;
                    long thirdPosition = position + 1L;
                    byte second = UnsafeMemory.getByte(bytes, position);
                    // Besides being a continuation byte, the second byte after lead 0xE0 (-32)
                    // must be at least 0xA0 (-96) to exclude overlong forms, and after lead 0xED
                    // (-19) below 0xA0 to exclude surrogate code points.
                    if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                        position = thirdPosition + 1L;
                        if (UnsafeMemory.getByte(bytes, thirdPosition) <= -65) {
                            // position already points past the third byte, so the outer loop goes
                            // on without using after.
                            continue;
                        }
                    }
                    return -1;
                }
                // Four-byte sequence.
                if (remaining < 3) {
                    return partialTrailingCheck(bytes, lead, position, remaining);
                }
                remaining -= 3;
                long thirdPosition = position + 1L;
                int second = UnsafeMemory.getByte(bytes, position);
                if (second > -65) {
                    return -1;
                }
                second += 112;
                // Adding 112 and placing the lead's low bits at the top make the sum shifted right
                // by 30 zero only for U+10000 to U+10FFFF. Example: F0 8F gives 0 + (-1), which
                // shifts to -1 and is rejected as overlong; F4 90 gives 2^30 + 0, which shifts to
                // 1 and is rejected as too large; F0 90 gives 0 and passes.
                if (second + (lead << 28) >> 30 != 0) {
                    return -1;
                }
                long fourthPosition = thirdPosition + 1L;
                if (UnsafeMemory.getByte(bytes, thirdPosition) > -65) {
                    return -1;
                }
                after = fourthPosition + 1L;
                if (UnsafeMemory.getByte(bytes, fourthPosition) > -65) {
                    return -1;
                }
            }
            position = after;
        }
    }

    @Override
    public final int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int available) {
        // outIndex starts at offset, and outLimit is offset + available, one past the last
        // writable array index.
        long outIndex = offset;
        long outLimit = available + outIndex;
        int length = sequence.length();
        // Rejects a sequence longer than available, since each char takes at least one byte, and a
        // range running past the array end; the message names the last char and offset +
        // available.
        if (length > available || bytes.length - available < offset) {
            length--;
            char last = sequence.charAt(length);
            String message = new StringBuilder(37).append("Failed writing ").append(last).append(" at index ")
                    .append(offset + available).toString();
            throw new ArrayIndexOutOfBoundsException(message);
        }
        int index = 0;
        // Copy the leading run of ASCII characters directly.
        while (index < length) {
            char c = sequence.charAt(index);
            if (c >= '\u0080') {
                break;
            }
            UnsafeMemory.putByte(bytes, outIndex, (byte) c);
            index++;
            outIndex = 1L + outIndex;
        }
        if (index == length) {
            // All ASCII: the returned end index is offset plus the char count.
            return (int) outIndex;
        }
        for (; index < length; index++) {
            char c = sequence.charAt(index);
            if (c < '\u0080' && outIndex < outLimit) {
                UnsafeMemory.putByte(bytes, outIndex, (byte) c);
                outIndex += 1L;
            } else if (c < '\u0800' && outIndex <= outLimit - 2L) {
                long second = outIndex + 1L;
                UnsafeMemory.putByte(bytes, outIndex, (byte) (c >>> 6 | 0x3c0));
                UnsafeMemory.putByte(bytes, second, (byte) (c & 0x3f | 0x80));
                outIndex = second + 1L;
            } else {
                if (c >= '\ud800' && '\udfff' >= c || outIndex > outLimit - 3L) {
                    if (outIndex <= outLimit - 4L) {
                        int lowIndex = index + 1;
                        if (lowIndex != length) {
                            char low = sequence.charAt(lowIndex);
                            if (Character.isSurrogatePair(c, low)) {
                                int codePoint = Character.toCodePoint(c, low);
                                long second = outIndex + 1L;
                                UnsafeMemory.putByte(bytes, outIndex, (byte) (codePoint >>> 18 | 0xf0));
                                long third = second + 1L;
                                UnsafeMemory.putByte(bytes, second, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                long fourth = third + 1L;
                                UnsafeMemory.putByte(bytes, third, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                outIndex = fourth + 1L;
                                UnsafeMemory.putByte(bytes, fourth, (byte) (codePoint & 0x3f | 0x80));
                                // Moving index to the low surrogate lets the loop's index++ step
                                // past the whole pair.
                                index = lowIndex;
                                continue;
                            }
                            index = lowIndex;
                        }
                        index--;
                        throw new UnpairedSurrogateException(index, length);
                    }
                    if ('\ud800' <= c && c <= '\udfff') {
                        int lowIndex = index + 1;
                        if (lowIndex == length || !Character.isSurrogatePair(c, sequence.charAt(lowIndex))) {
                            throw new UnpairedSurrogateException(index, length);
                        }
                    }
                    // A valid char with no room left; the message gives the array index reached.
                    String message = new StringBuilder(46).append("Failed writing ").append(c).append(" at index ")
                            .append(outIndex).toString();
                    throw new ArrayIndexOutOfBoundsException(message);
                }
                long second = outIndex + 1L;
                // Three-byte form: 0x1e0 cast to byte supplies the 0xE0 lead bits, combined with
                // the char's top four bits.
                UnsafeMemory.putByte(bytes, outIndex, (byte) (c >>> 12 | 0x1e0));
                long third = second + 1L;
                UnsafeMemory.putByte(bytes, second, (byte) (c >>> 6 & 0x3f | 0x80));
                UnsafeMemory.putByte(bytes, third, (byte) (c & 0x3f | 0x80));
                outIndex = third + 1L;
            }
        }
        // The result is an end index, not a count: "hé" at offset 2 writes 68 C3 A9 and returns 5.
        return (int) outIndex;
    }
}
