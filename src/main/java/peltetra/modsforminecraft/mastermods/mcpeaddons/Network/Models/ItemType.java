package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

/**
 * An item type id and its name, as the server lists a Type.
 */
public class ItemType extends Type {
}
