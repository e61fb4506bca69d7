/*
 * Holds one shared, non-final string key named CURRENT_ITEM for storage code.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Storage;

public class StorageConstant {
    public static  String CURRENT_ITEM = "current_item";
}
