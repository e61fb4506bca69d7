/*
 * Contract for item-related server calls. All its methods return void, and apart from Install,
 * each takes the calling Activity and a NetworkAsyncListener that receives the reply
 * asynchronously.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import ZenleNix.Listener.NetworkAsyncListener;

import android.app.Activity;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;

public interface IItemService {
    void Install();
    void Comment(final Activity activity, final Item item, final String userId, final String commentString,final NetworkAsyncListener networkAsyncListener);
    void LoadSuggestItem(final Activity activity, final Item currentItem, final NetworkAsyncListener networkAsyncListener);
    /**
     * This method is declared without final parameters, unlike its neighbours. Final on interface
     * parameters does not bind implementers either way.
     */
    void LoadMoreItem(Activity activity, Item currentItem, NetworkAsyncListener networkAsyncListener);
    void GetItemUnlocked(final Activity activity, final String userId, final NetworkAsyncListener networkAsyncListener);
    void BuyItem(final Activity activity, final String userId, final Item item, final NetworkAsyncListener networkAsyncListener);
    void LoadItemComment(final Activity activity, final Item item, final NetworkAsyncListener networkAsyncListener);
    void SetDownloadCount(final Activity activity, final Item item, final NetworkAsyncListener networkAsyncListener);
    void ReportCorruptedItem(final Activity activity, final Item item, final NetworkAsyncListener networkAsyncListener);
}
