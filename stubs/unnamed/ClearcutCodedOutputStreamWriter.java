package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for play-services-clearcut's shaded protobuf CodedOutputStreamWriter (package-private
 * there): a writer over the served clearcut CodedOutputStream (zzbn).
 */
public final class ClearcutCodedOutputStreamWriter implements ClearcutWriter {
    private final zzbn output;

    public ClearcutCodedOutputStreamWriter(zzbn output) {
        this.output = output;
    }

    @Override
    public void writeField(int tag, Object value) throws zzbn.zzc {
        int fieldNumber = tag >>> 3;
        try {
            switch (tag & 7) {
                case 0:
                    output.zza(fieldNumber, (long) (Long) value); // varint
                    break;
                case 1:
                    output.zzc(fieldNumber, (long) (Long) value); // fixed64
                    break;
                case 2:
                    output.zza(fieldNumber, (zzbb) value); // bytes
                    break;
                case 3:
                    output.zzb(fieldNumber, 3); // group start tag
                    ((ClearcutUnknownFieldSetLite) value).writeTo(this);
                    output.zzb(fieldNumber, 4);
                    break;
                case 5:
                    output.zzf(fieldNumber, (int) (Integer) value); // fixed32
                    break;
                default:
                    throw new IllegalStateException("invalid wire type " + (tag & 7));
            }
        } catch (zzbn.zzc e) {
            throw e;
        } catch (IOException e) {
            // Any IOException other than zzbn.zzc is wrapped in an unchecked exception here, while
            // protobuf's own Writer methods declare IOException and let it pass unchanged.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void writeMessageSetItem(int fieldNumber, Object value) throws zzbn.zzc {
        try {
            output.zzb(fieldNumber, (zzbb) value);
        } catch (zzbn.zzc e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
