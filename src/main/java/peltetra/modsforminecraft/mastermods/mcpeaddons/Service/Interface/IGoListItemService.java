/*
 * Contract for opening an item list, either by numeric type id, optionally with a LOAD_TYPE, or
 * from an explicit array of Item.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import android.content.Context;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.LOAD_TYPE;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;

public interface IGoListItemService {
    void goListItem(Context context, int typeId);
    void goListItem(Context context, int typeId, LOAD_TYPE loadtype);
    void goListItems(Context context, Item[] listItem);
}
