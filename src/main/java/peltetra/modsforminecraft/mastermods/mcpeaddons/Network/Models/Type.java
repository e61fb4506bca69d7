package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

/**
 * An item type as the server lists it.
 */
public class Type {
    /**
     * Without SerializedName, the field names are the JSON keys, so renaming them stops parsing.
     */
    String type_id;
    String type_name;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
