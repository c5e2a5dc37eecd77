package unnamed;

public final class ConfigAdapter extends jx2<by2> {

    /**
     * Passes false to the jx2 constructor and adds no behaviour of its own.
     */
    public ConfigAdapter() {
        super(false);
    }
}
