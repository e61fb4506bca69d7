/*
 * Decides how an item's detail opens. A priced item with no signed-in user goes to the login
 * screen instead. Otherwise the detail fragment replaces the content with a back stack entry. For
 * a priced item and a non-premium user, the unlocked list is then fetched, stored in
 * Const.unlocked_items and checked, and PremiumDialog shows when the item is not in it.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.GoDetailAction;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Utilities.JsonConvert;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.PremiumDialog;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.FragmentItemDetail;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Login.LoginActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.ItemService;

/**
 * Opens an item's detail. A priced item needs a signed-in user; unless the user is premium or has
 * unlocked it, the unlock dialog shows over the detail.
 */
public class GoDetailAction {
    public void goDetail(final FragmentActivity activity, final Item item) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A price of 0 means free. Any other price needs a signed-in user.
        if (item.getPrice() != 0 && user == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        FragmentItemDetail fragmentItemDetail = new FragmentItemDetail();
        fragmentItemDetail.currentItem = item;
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragmentItemDetail).addToBackStack(null).commit();
        // The detail is already on screen here. Free items and premium users stop before any
        // network call.
        if (item.getPrice() == 0 || MainActivity.isPremium) {
            return;
        }
        // user is non-null here, because a priced item with no user returned earlier.
        new ItemService().GetItemUnlocked(activity, user.getUid(), new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String result) {
                // The shared collection is cleared first, so it holds only what this reply lists.
                Const.unlocked_items.clear();
                for (Item unlocked : JsonConvert.getArray(result, Item[].class)) {
                    Const.unlocked_items.add(unlocked.getItemId());
                }
                if (!Const.unlocked_items.contains(item.getItemId())) {
                    PremiumDialog premiumDialog = new PremiumDialog(activity, item);
                    ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(premiumDialog);
                    premiumDialog.show();
                }
            }

            @Override
            public void OnError(String error) {
            }
        });
    }
}
