/*
 * Holds one shared, non-final string naming the storage permission type.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Helper;

public class PermissionType {
    public static String STORAGE = "STORAGE";
}
