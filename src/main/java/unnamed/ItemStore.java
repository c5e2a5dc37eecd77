package unnamed;

import java.util.List;

public interface ItemStore {

    /**
     * DEFAULT is a single wy2 instance shared by every user of the interface.
     */
    ItemStore DEFAULT = new wy2();

    List<vy2> loadItems(fz2 list);

    void saveItems(fz2 list, List<vy2> items);

}
