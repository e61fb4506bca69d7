/*
 * Takes no item as an argument. The caller must first put an Item into Storage under CURRENT_ITEM;
 * goDetailItem reads it back and hands it to GoDetailAction.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.GoDetailAction.GoDetailAction;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Storage.Storage;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Storage.StorageConstant;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoDetailService;

/**
 * Opens the detail of the item last stored under StorageConstant.CURRENT_ITEM.
 */
public class GoItemDetail implements IGoDetailService {
    @Override
    public void goDetailItem(Context context) {
        // The context must be a FragmentActivity and the stored value an Item, or a cast throws
        // ClassCastException.
        new GoDetailAction().goDetail((FragmentActivity) context, (Item) Storage.getInstance().getValue(StorageConstant.CURRENT_ITEM));
    }
}
