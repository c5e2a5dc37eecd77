package unnamed;

public final class LayerTransformer implements Transformer {
    @Override
    public final Object transform(Object obj) {
        // Calls method kind 4 on the message with no arguments and returns the result as is.
        return ((GeneratedMessage) obj).dynamicMethod(4, null, null);
    }
}
