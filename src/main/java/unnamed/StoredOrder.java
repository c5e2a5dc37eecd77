package unnamed;

/**
 * An order as the analysis service keeps it: its id and the state it reached.
 */
public class StoredOrder {
    public final String id;
    public volatile ServiceState state;

    public StoredOrder(String id, ServiceState state) {
        this.id = id;
        this.state = state;
    }
}
