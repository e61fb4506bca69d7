/*
 * Builds a FragmentListItem for a type id and load type, or for a fixed array of items, and then
 * swaps it in through the shared show helper. The two-argument goListItem fills in LOAD_TYPE.ALL
 * as the load type.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.FragmentListItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.LOAD_TYPE;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoListItemService;

/**
 * Opens the item list of a type, or of given items, in R.id.content on the back stack.
 */
public class GoListItemService implements IGoListItemService {
    @Override
    public void goListItem(Context context, int typeId) {
        goListItem(context, typeId, LOAD_TYPE.ALL);
    }

    @Override
    public void goListItem(Context context, int typeId, LOAD_TYPE loadtype) {
        FragmentListItem fragment = new FragmentListItem();
        // The fragment is configured before show commits it, so these settings are in place when
        // its views are created.
        fragment.setItemType(typeId);
        fragment.setLoad_type(loadtype);
        show(context, fragment);
    }

    @Override
    public void goListItems(Context context, Item[] listItem) {
        FragmentListItem fragment = new FragmentListItem();
        // Only the items are set here; the type and load type keep the fragment's own defaults.
        fragment.setTotalItems(listItem);
        show(context, fragment);
    }

    /**
     * The context must be a FragmentActivity. Because the transaction goes onto the back stack,
     * Back restores the previous screen. commit is not immediate, so the new fragment appears once
     * the transaction runs.
     */
    private void show(Context context, FragmentListItem fragment) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).addToBackStack(null).commit();
    }
}
