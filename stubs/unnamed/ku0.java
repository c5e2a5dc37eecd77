package unnamed;

import com.google.protobuf.CodedOutputStream;

/**
 * Stand-in for Play services' shaded protobuf CodedOutputStreamWriter (not served): the writer that
 * unknown fields are written to, over a real protobuf CodedOutputStream.
 */
public final class ku0 {
    public final CodedOutputStream output;

    public ku0(CodedOutputStream output) {
        this.output = output;
    }
}
