package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

/**
 * A header of an Ogg page.
 */
public final class OggPageHeader {

  public int revision;
  public int headerType;
  public long granulePosition;
  public int segmentCount;
  public int payloadSize;
  public int headerSize;

  public final int[] laceValues = new int[255];
  public final ParsableByteArray buffer = new ParsableByteArray(255);

  public void reset() {
    revision = 0;
    headerType = 0;
    granulePosition = 0;
    segmentCount = 0;
    payloadSize = 0;
    headerSize = 0;
  }

  /**
   * Peeks an Ogg page header and updates this {@link OggPageHeader}.
   *
   * @param input The {@link DefaultExtractorInput} to read from.
   * @param quiet Whether to return {@code false} rather than throwing an exception if the header is
   *     corrupt or the input ends.
   * @return {@code true} if the page was successfully read. {@code false} if {@code quiet} is set
   *     and the header could not be read.
   * @throws ParserException If the data to peek does not represent a valid Ogg page and {@code quiet}
   *     is {@code false}.
   */
  public boolean populate(DefaultExtractorInput input, boolean quiet) throws IOException {
    buffer.reset(27);
    // reset() zeroes payloadSize, which the lace loop below only adds to.
    reset();
    // An input length of -1 skips the length check; otherwise 27 bytes must remain before the fixed
    // header is peeked.
    boolean hasEnoughBytes = (input.getLength() == -1 || input.getLength() - input.getPeekPosition() >= 27);
    if (!hasEnoughBytes || !input.peekFully(buffer.getData(), 0, 27, true)) {
      if (quiet) {
        return false;
      }
      throw new EOFException();
    }
    if (buffer.readUnsignedInt() != 0x4F676753) { // Page header starts with "OggS".
      if (quiet) {
        return false;
      }
      throw ParserException.createForMalformedContainer("expected OggS capture pattern at begin of page", null);
    }

    revision = buffer.readUnsignedByte();
    if (revision != 0x00) {
      if (quiet) {
        return false;
      }
      throw ParserException.createForMalformedContainer("unsupported bit stream revision", null);
    }
    headerType = buffer.readUnsignedByte();

    // Granule position: 8 bytes, little endian.
    byte[] data = buffer.getData();
    // The value is read straight from the buffer's data, so the position has to be advanced by hand
    // afterwards.
    int position = buffer.getPosition();
    granulePosition = (data[position] & 0xFFL)
        | (data[position + 1] & 0xFFL) << 8
        | (data[position + 2] & 0xFFL) << 16
        | (data[position + 3] & 0xFFL) << 24
        | (data[position + 4] & 0xFFL) << 32
        | (data[position + 5] & 0xFFL) << 40
        | (data[position + 6] & 0xFFL) << 48
        | (data[position + 7] & 0xFFL) << 56;
    buffer.setPosition(position + 8);
    // The remaining header fields are read and ignored.
    buffer.readLittleEndianUnsignedInt();
    buffer.readLittleEndianUnsignedInt();
    buffer.readLittleEndianUnsignedInt();

    segmentCount = buffer.readUnsignedByte();
    // The header is 27 fixed bytes plus one lace byte per segment, so 3 segments give 30.
    headerSize = 27 + segmentCount;

    // Resetting makes the lace bytes land at the start of the data, overwriting the fixed header.
    buffer.reset(segmentCount);
    input.peekFully(buffer.getData(), 0, segmentCount, false);
    for (int i = 0; i < segmentCount; ++i) {
      laceValues[i] = buffer.readUnsignedByte();
      // The payload is the sum of the lace values, so 255, 255 and 10 give 520.
      payloadSize += laceValues[i];
    }
    return true;
  }

}
