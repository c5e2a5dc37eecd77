/*
 * Checks this package's protobuf support classes against small fixed inputs, under Robolectric.
 * Each test builds one piece directly and compares what comes back with exact bytes, sizes, states
 * or objects: UTF-8 encoding and chunked validation, the growth and freezing of a repeated double
 * list, unknown-field merging and writing, lite map merging and sizing, and message info for a
 * real generated message. Because outputs are compared byte for byte, a change to an encoder fails
 * here even when an encode-then-decode round trip would still agree.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.vision.zzjk;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.nio.ByteBuffer;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtobufCopiesTest {
    /**
     * UTF8 is the expected 9-byte encoding of TEXT. The tests below cut it at byte offsets 4 and 6
     * to test validation across chunk boundaries.
     */
    private static final String TEXT = "é€😀";
    private static final byte[] UTF8 = {(byte) 0xC3, (byte) 0xA9, (byte) 0xE2, (byte) 0x82, (byte) 0xAC,
            (byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80};

    @Test
    public void utf8EncodesDecodesAndReportsErrors() throws Exception {
        // The same assertions run against all three processors, so they must agree on end offsets,
        // validation states and errors.
        for (Utf8Processor processor : new Utf8Processor[] {new Utf8Coder(), new UnsafeUtf8Processor(), new SafeUtf8Processor()}) {
            byte[] out = new byte[12];
            // Writing starts at offset 1 with limit 11, and the method returns the end position
            // rather than a count: 1 plus 9 encoded bytes gives 10.
            assertEquals(10, processor.encodeUtf8(TEXT, out, 1, 11));
            assertArrayEquals(UTF8, java.util.Arrays.copyOfRange(out, 1, 10));
            // The validation result has three meanings: 0 means every sequence is complete, -1
            // means malformed input, and any other value is a state for a sequence left open at
            // the chunk's end.
            assertEquals(0, processor.partialIsValidUtf8(0, UTF8, 0, 9));
            assertNotEquals(0, processor.partialIsValidUtf8(0, UTF8, 0, 4)); // cut inside the euro sign
            assertNotEquals(-1, processor.partialIsValidUtf8(0, UTF8, 0, 4));
            // A two-byte input that every processor must reject with -1 rather than report as an
            // open sequence.
            assertEquals(-1, processor.partialIsValidUtf8(0, new byte[] {(byte) 0xC0, (byte) 0x80}, 0, 2));
            // in chunks: a sequence cut at one chunk's end goes on in the next
            int cut = processor.partialIsValidUtf8(0, UTF8, 0, 4);
            // With the state from the first chunk, an empty range 4..4 hands the same state back
            // unchanged, and the remaining bytes 4..9 close it to 0.
            assertEquals(cut, processor.partialIsValidUtf8(cut, UTF8, 4, 4));
            assertEquals(0, processor.partialIsValidUtf8(cut, UTF8, 4, 9));
            assertEquals(0, processor.partialIsValidUtf8(processor.partialIsValidUtf8(0, UTF8, 0, 6), UTF8, 6, 9));
            // A high surrogate with no low surrogate after it cannot be encoded and throws instead
            // of writing replacement bytes.
            assertThrows(UnpairedSurrogateException.class, () -> processor.encodeUtf8("a\uD83D", new byte[8], 0, 8));
        }
        Utf8Coder coder = new Utf8Coder();
        assertEquals(TEXT, coder.decodeUtf8(UTF8, 0, 9));
        // Decoding only the first 4 bytes ends inside a sequence, so the decoder throws zzjk
        // instead of returning partial text.
        assertThrows(zzjk.class, () -> coder.decodeUtf8(UTF8, 0, 4));

        // The direct-buffer path writes at the buffer's position and advances it by the 9 bytes.
        // flip then sets the limit to 9 and the position to 0, so get reads exactly what was
        // written.
        ByteBuffer direct = ByteBuffer.allocateDirect(12);
        new UnsafeUtf8Processor().encodeUtf8Direct(TEXT, direct);
        assertEquals(9, direct.position());
        byte[] written = new byte[9];
        direct.flip();
        direct.get(written);
        assertArrayEquals(UTF8, written);
    }

    @Test
    public void repeatedFieldsGrowAndFreeze() {
        // Eleven adds of i * 0.5 give values 0.0 to 5.0. The test pins a backing array of length
        // 16 after them, while size stays 11.
        DoubleArrayList list = new DoubleArrayList();
        for (int i = 0; i < 11; i++) {
            list.add(i * 0.5);
        }
        assertEquals(16, list.elements.length);
        assertEquals(11, list.size());
        assertEquals(5.0, list.get(10));
        assertEquals(4.5, list.get(9));
        // The shared empty wrapper rejects adds. A list also rejects adds once makeImmutable has
        // been called.
        assertThrows(UnsupportedOperationException.class, () -> ArrayListWrapper.EMPTY.add("x"));
        list.makeImmutable();
        assertThrows(UnsupportedOperationException.class, () -> list.add(1.0));
    }

    @Test
    public void unknownFieldsAreMergedAndWritten() throws Exception {
        // newBuilder returns a mutable set. addVarint appends fields 5 and 6 with varint values to
        // it.
        UnknownFieldSetSchema schema = new UnknownFieldSetSchema();
        ShadedUnknownFieldSet first = (ShadedUnknownFieldSet) schema.newBuilder();
        schema.addVarint(first, 5, 7L);
        schema.addVarint(first, 6, 300L);
        ShadedUnknownFieldSet second = (ShadedUnknownFieldSet) schema.newBuilder();
        // The tag is the field number shifted left 3 bits, ORed with the wire type: 2 << 3 | 2 =
        // 18 for a length-delimited field 2.
        second.storeField(2 << 3 | WireFormat.WIRETYPE_LENGTH_DELIMITED, ByteString.copyFromUtf8("hi"));
        ShadedUnknownFieldSet merged = (ShadedUnknownFieldSet) schema.merge(first, second);
        // Merging appends the second set's fields after the first's, so there are 3 entries. Entry
        // 0 is field 5 with varint wire type 0, giving tag 5 << 3 = 40, and the string sits at
        // index 2.
        assertEquals(3, merged.count);
        assertEquals(40, merged.tags[0]);
        assertEquals(ByteString.copyFromUtf8("hi"), merged.objects[2]);
        // Merging with the default instance returns the first set itself, not a copy.
        assertSame(first, schema.merge(first, ShadedUnknownFieldSet.DEFAULT_INSTANCE));

        // The output array is sized by getSerializedSize. checkNoSpaceLeft throws if writeTo wrote
        // fewer bytes, so the computed size and the bytes written must agree.
        byte[] out = new byte[schema.getSerializedSize(merged)];
        CodedOutputStream output = CodedOutputStream.newInstance(out);
        schema.writeTo(merged, new ShadedOutputWriter(output));
        output.checkNoSpaceLeft();
        // Each field is written as its tag, then its value. The varint 300 needs two bytes, and
        // the string is written as length 2 followed by its bytes.
        assertArrayEquals(new byte[] {40, 7, 48, (byte) 0xAC, 2, 18, 2, 'h', 'i'}, out);

        ClearcutUnknownFieldSetLiteSchema clearcutSchema = new ClearcutUnknownFieldSetLiteSchema();
        ClearcutUnknownFieldSetLite items = (ClearcutUnknownFieldSetLite) clearcutSchema.e();
        // Tag 9 << 3 | 2 is field 9, length-delimited, holding the bytes of "abc".
        items.storeField(9 << 3 | 2, zzbb.zzf("abc"));
        byte[] set = new byte[clearcutSchema.j(items)];
        zzbn setOutput = zzbn.zzc(set);
        clearcutSchema.d(items, new ClearcutCodedOutputStreamWriter(setOutput));
        assertEquals(0, setOutput.zzag());
        // group(1) { type_id(2) = 9, message(3) = "abc" }
        assertArrayEquals(new byte[] {11, 16, 9, 26, 3, 'a', 'b', 'c', 12}, set);
    }

    @Test
    public void mapFieldIsMergedIntoAnImmutableOneAndSized() {
        MapFieldSchemaLite schema = new MapFieldSchemaLite();
        // The target is made immutable before the merge. mergeFrom must leave it untouched and
        // return a different, mutable map holding both entries.
        MapFieldLite<String, Integer> target = MapFieldLite.<String, Integer>emptyMapField().mutableCopy();
        target.put("a", 1);
        schema.makeImmutable(target);
        MapFieldLite<String, Integer> source = MapFieldLite.<String, Integer>emptyMapField().mutableCopy();
        source.put("b", 2);

        Map<?, ?> merged = (Map<?, ?>) schema.mergeFrom(target, source);
        assertEquals(Map.of("a", 1, "b", 2), merged);
        assertEquals(Map.of("a", 1), target);
        assertTrue(!schema.isImmutable(merged));
        // The entry type gives a string key and an int32 value. At 7 bytes per entry under field
        // number 1, the two entries total 14 bytes.
        MapEntryLite<String, Integer> entry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
        // per entry: field tag, length 5, key tag, length 1, "a", value tag, 1
        assertEquals(14, schema.getSerializedSize(1, merged, entry));
    }

    @Test
    public void builderBuildsItsMessage() {
        // A builder with nothing set builds a message equal to the default instance.
        assertEquals(RecordMessage.defaultInstance(), new DefaultInstanceBuilder().build());
        // The value mapper turns wire number 17 into the VPN network type.
        assertEquals(NetworkConnectionInfo.NetworkType.VPN, new NetworkTypeMapper().findValueByNumber(17));
    }

    @Test
    public void messageInfoAndNewInstanceOfARealMessage() {
        // The factory recognises RecordMessage and hands back its shared default instance.
        // newInstance, by contrast, must return a distinct new RecordMessage.
        assertTrue(GeneratedMessageInfoFactory.INSTANCE.isSupported(RecordMessage.class));
        assertSame(RecordMessage.defaultInstance(), GeneratedMessageInfoFactory.INSTANCE.messageInfoFor(RecordMessage.class).getDefaultInstance());
        Object fresh = new NewInstanceSchemaLite().newInstance(RecordMessage.defaultInstance());
        assertTrue(fresh instanceof RecordMessage);
        assertNotSame(RecordMessage.defaultInstance(), fresh);
    }
}
