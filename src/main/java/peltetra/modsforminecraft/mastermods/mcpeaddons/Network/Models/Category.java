/*
 * Read-only holder of a category id and its name; nothing in this class sets the fields.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

/**
 * A category id and its name.
 */
public class Category {
    String category_id;
    String category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
