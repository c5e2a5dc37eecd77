/*
 * Validates, decodes and encodes UTF-8 in byte arrays by comparing signed bytes. Values of 0 and
 * up are ASCII, -128 to -65 are continuation bytes, and a lead below -32, from -32 to -17, or -16
 * and up starts a two-, three- or four-byte sequence. Each method runs a fast ASCII loop before
 * its general loop. partialIsValidUtf8 treats len as an exclusive end index. It returns 0 for
 * complete valid input, -1 for malformed bytes, or another nonzero state for a sequence cut off at
 * the end.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzjk;

/**
 * Utf8 string coder.
 */
public final class Utf8Coder extends Utf8Processor {

    @Override
    public final int partialIsValidUtf8(int state, byte[] bytes, int off, int len) {
        // A chunk that goes on with a sequence cut off at the previous chunk's end.
        if (state != 0) {
            return partialIsValidUtf8AfterCut(state, bytes, off, len);
        }
        // Skip the leading ASCII bytes.
        while (off < len && bytes[off] >= 0) {
            off++;
        }
        // Reaching the end here means the range held only ASCII, which is complete and valid.
        if (off >= len) {
            return 0;
        }
        while (off < len) {
            int next = off + 1;
            byte first = bytes[off];
            if (first < 0) {
                if (first < -32) {
                    // Two-byte sequence
                    if (next >= len) {
                        // Only the lead byte is present, so it is returned as the state; it is
                        // nonzero because every lead byte here is negative.
                        return first;
                    }
                    // Lead bytes -64 and -63 (0xC0, 0xC1) only form overlong encodings and fail
                    // here, as does a stray continuation byte used as a lead. The second byte must
                    // be a continuation, at most -65.
                    if (first >= -62) {
                        off = next + 1;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                if (first < -16) {
                    // Three-byte sequence
                    if (next >= len - 1) {
                        return Utf8.incompleteStateFor(bytes, next, len);
                    }
                    int third = next + 1;
                    byte second = bytes[next];
                    // The second byte must be a continuation. After lead 0xE0 (-32) it must be at
                    // least 0xA0 (-96) to rule out overlong forms, and after lead 0xED (-19) it
                    // must be below 0xA0 to rule out the surrogates U+D800 to U+DFFF.
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        off = third + 1;
                        if (bytes[third] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                // Four-byte sequence
                if (next >= len - 2) {
                    return Utf8.incompleteStateFor(bytes, next, len);
                }
                int third = next + 1;
                int second = bytes[next];
                if (second > -65) {
                    return -1;
                }
                // Adding 112 and shifting the lead's low four bits to the top of the int leaves
                // the top two bits zero only for code points U+10000 to U+10FFFF. Lead 0xF0 needs
                // a second byte of at least 0x90, lead 0xF4 needs one below 0x90, and leads from
                // 0xF5 up always fail.
                second += 112;
                if (second + (first << 28) >> 30 != 0) {
                    return -1;
                }
                int fourth = third + 1;
                if (bytes[third] > -65) {
                    return -1;
                }
                next = fourth + 1;
                if (bytes[fourth] > -65) {
                    return -1;
                }
            }
            // For an ASCII byte this steps by one; after a four-byte sequence, next already points
            // past the fourth byte.
            off = next;
        }
        return 0;
    }

    @Override
    public final String decodeUtf8(byte[] bytes, int index, int size) throws zzjk {
        // The OR of the three values is negative when any one of them is negative, so a bad index,
        // a bad size or a range past the array end fails this single test.
        if ((index | size | bytes.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
        }
        int end = index + size;
        // size chars are enough, because each input byte yields at most one char and a four-byte
        // sequence yields two.
        char[] charArray = new char[size];
        int charIndex = 0;
        // Copy the leading ASCII bytes directly.
        while (index < end) {
            byte firstByte = bytes[index];
            if (!Utf8.isOneByte(firstByte)) {
                break;
            }
            index++;
            charArray[charIndex] = (char) firstByte;
            charIndex++;
        }
        while (index < end) {
            int next = index + 1;
            byte firstByte = bytes[index];
            if (Utf8.isOneByte(firstByte)) {
                charArray[charIndex] = (char) firstByte;
                charIndex++;
                index = next;
                while (index < end) {
                    byte byte2 = bytes[index];
                    if (!Utf8.isOneByte(byte2)) {
                        break;
                    }
                    index++;
                    charArray[charIndex] = (char) byte2;
                    charIndex++;
                }
            } else if (firstByte < -32) {
                if (next >= end) {
                    throw zzjk.e();
                }
                Utf8.handleTwoBytes(firstByte, bytes[next], charArray, charIndex);
                index = next + 1;
                charIndex++;
            } else if (firstByte < -16) {
                if (next >= end - 1) {
                    throw zzjk.e();
                }
                int index3 = next + 1;
                Utf8.handleThreeBytes(firstByte, bytes[next], bytes[index3], charArray, charIndex);
                index = index3 + 1;
                charIndex++;
            } else {
                if (next >= end - 2) {
                    throw zzjk.e();
                }
                int index3 = next + 1;
                byte byte2 = bytes[next];
                int index4 = index3 + 1;
                Utf8.handleFourBytes(firstByte, byte2, bytes[index3], bytes[index4], charArray, charIndex);
                // A four-byte sequence decodes to a surrogate pair.
                charIndex += 2;
                index = index4 + 1;
            }
        }
        return new String(charArray, 0, charIndex);
    }

    @Override
    public final int encodeUtf8(CharSequence sequence, byte[] bytes, int arrayPos, int remaining) {
        final int len = sequence.length();
        // limit is the exclusive end of the writable range; the method returns the position just
        // after the last byte written.
        final int limit = arrayPos + remaining;
        int i = 0;

        // Optimize for the case where everything is ASCII
        while (i < len && i + arrayPos < limit) {
            char c = sequence.charAt(i);
            if (c >= 0x80) {
                break;
            }
            bytes[arrayPos + i] = (byte) c;
            i++;
        }

        if (i == len) {
            return arrayPos + len;
        }

        int j = arrayPos + i;
        while (i < len) {
            char c = sequence.charAt(i);
            if (c < 0x80 && j < limit) {
                bytes[j++] = (byte) c;
            } else if (c < 0x800 && j <= limit - 2) { // 11 bits, two UTF-8 bytes
                // (0xF << 6) is 0x3C0, whose low byte 0xC0 is the two-byte lead marker. For 'é'
                // (0xE9), c >>> 6 is 3, which gives 0xC3, and then 0x80 | 0x29 gives 0xA9.
                bytes[j++] = (byte) ((0xF << 6) | (c >>> 6));
                bytes[j++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && j <= limit - 3) {
                // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                bytes[j++] = (byte) ((0xF << 5) | (c >>> 12));
                bytes[j++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                bytes[j++] = (byte) (0x80 | (0x3F & c));
            } else if (j <= limit - 4) {
                // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
                // four UTF-8 bytes
                final char low;
                // A high surrogate must be followed by its low partner, or this throws; a lone low
                // surrogate throws here too. ++i steps onto the low surrogate, and the loop's i++
                // moves past it.
                if (i + 1 == sequence.length()
                        || !Character.isSurrogatePair(c, (low = sequence.charAt(++i)))) {
                    throw new UnpairedSurrogateException((i - 1), len);
                }
                int codePoint = Character.toCodePoint(c, low);
                bytes[j++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                bytes[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                bytes[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                bytes[j++] = (byte) (0x80 | (0x3F & codePoint));
            } else {
                // There aren't enough bytes left in the output buffer.
                if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
                        && (i + 1 == sequence.length()
                        || !Character.isSurrogatePair(c, sequence.charAt(i + 1)))) {
                    // No high surrogate + low surrogate detected.
                    throw new UnpairedSurrogateException(i, len);
                }
                // Not enough space in the output buffer; let the caller know.
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
            }
            i++;
        }

        return j;
    }
}
