// Stand-in for a Play services measurement event record and upload bundle (play-services-measurement,
// not served): an event's time and its serialized bytes; EventBundle is the bundle a batch goes into.
package unnamed;

public final class EventRecord {
    private final long timestampMillis;
    private final byte[] serialized;

    public EventRecord(long timestampMillis, byte[] serialized) {
        this.timestampMillis = timestampMillis;
        this.serialized = serialized;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public int getSerializedSize() {
        return serialized.length;
    }
}

final class EventBundle {
}
