package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Storage;

import java.util.HashMap;

/**
 * Values handed from one screen to the next, under the keys of StorageConstant.
 */
public class Storage {
    /**
     * One map for the whole process, shared by every screen.
     */
    private static final Storage instance = new Storage();
    private final HashMap<String, Object> values = new HashMap<>();

    public static Storage getInstance() {
        return instance;
    }

    public void addValue(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Returns null for a key never added or stored as null.
     */
    public Object getValue(String key) {
        return values.get(key);
    }
}
