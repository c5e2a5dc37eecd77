package unnamed;

import com.google.protobuf.CodedOutputStream;

/**
 * Stand-in for Play services' shaded protobuf CodedOutputStreamWriter (not served): the writer that
 * unknown fields are written to, over a real protobuf CodedOutputStream.
 */
public final class ShadedOutputWriter {
    public final CodedOutputStream output;

    public ShadedOutputWriter(CodedOutputStream output) {
        this.output = output;
    }
}
