/*
 * Extends SectionPayloadReader with an init step that takes the timestamp adjuster, extractor
 * output and track-ID generator, and a consume step that takes a ParsableByteArray.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Declares header reading from a ParsableByteArray and initialisation from a TimestampAdjuster.
 */
public interface StreamParser extends SectionPayloadReader {
  void consume(ParsableByteArray buffer);

  void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator);

}
