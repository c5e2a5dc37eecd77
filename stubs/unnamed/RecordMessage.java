package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Stand-in for an unknown generated lite message (its class isn't in the tree; only its builder,
 * DefaultInstanceBuilder, is): a message with no known fields, on the real protobuf-javalite runtime.
 */
public final class RecordMessage extends GeneratedMessageLite<RecordMessage, DefaultInstanceBuilder>
        implements MessageContract {
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    private static volatile Parser<RecordMessage> parser;

    static {
        GeneratedMessageLite.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    public static RecordMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMap.ordinalMap[method.ordinal()]) {
            case 1:
                return new RecordMessage();
            case 2:
                return new DefaultInstanceBuilder();
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
