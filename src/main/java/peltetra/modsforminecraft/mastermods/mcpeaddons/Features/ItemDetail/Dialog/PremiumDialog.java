/*
 * Lets a user unlock a paid item with coins: on creation it fetches the signed-in user's info,
 * shows their coin count beside the item price and, if the coins fall short, immediately starts a
 * purchase of a coin pack. The unlock button sends a buy request for the item, and the JSON reply
 * decides whether a GetCoinDialog opens or the dialog closes with a thank-you alert and a "Buy
 * Success" string posted on the default EventBus. The injected services must be set before
 * onCreate, because it uses them straight away.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Utilities.JsonConvert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Response;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.UserInfo;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IUserService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class PremiumDialog extends AlertDialog {
    /**
     * Both activity and currentItem are fixed at construction and used by every network and
     * billing call.
     */
    Activity activity;
    Item currentItem;

    @Inject
    IUserService userService;
    @Inject
    IAuthenticationService authenticationService;
    @Inject
    IItemService itemService;
    @Inject
    IInAppBillingService inAppBillingService;

    @BindView(R.id.txtMyCoin)
    TextView txtMyCoin;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.btnUnlock)
    Button btnUnlock;

    public PremiumDialog(Activity activity, Item item) {
        super(activity);
        this.activity = activity;
        this.currentItem = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_unlock_premium);

        ButterKnife.bind(this);

        // Runs before the unlock listener is attached, so the coin check starts as soon as the
        // dialog is created.
        getUserCoin();

        btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The uid of the current Firebase user is read at click time, and the reply is
                // acted on only in OnSuccess.
                itemService.BuyItem(activity, authenticationService.getFireBaseUser().getUid(), currentItem, new NetworkAsyncListener() {
                    @Override
                    public void OnSuccess(String result) {
                        buyItemSuccess(result);
                    }

                    @Override
                    public void OnError(String error) {

                    }
                });
            }
        });
    }

    /**
     * Only the first user in the returned array is used; an empty array shows an error message
     * instead of updating the texts.
     */
    public void getUserCoin() {
        userService.GetUserInfo(activity, authenticationService.getFireBaseUser().getUid(), new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String result) {
                UserInfo[] users = JsonConvert.getArray(result, UserInfo[].class);
                if (users.length > 0) {
                    // Example: with 5 coins and a price of 10, the coinpack1 purchase starts
                    // before the texts are filled; with 10 coins and a price of 10 it does not.
                    if (Integer.valueOf(users[0].getUserCoin()) < currentItem.getPrice()) {
                        inAppBillingService.getBillingProcessor(activity).purchase(activity, "coinpack1");
                    }
                    txtMyCoin.setText(users[0].getUserCoin());
                    txtPrice.setText(String.valueOf(currentItem.getPrice()));
                } else {
                    Utils.showMessage(activity, "Error getting user information !!");

                }
            }

            @Override
            public void OnError(String error) {

            }
        });
    }


    /**
     * Reads only the first response, whose meaning is shown as a toast in every case; codes other
     * than 216 and 200 end there.
     */
    private void buyItemSuccess(String result) {
        Response[] res = JsonConvert.getArray(result, Response[].class);
        Toast.makeText(getContext(), res[0].getMeaning(), Toast.LENGTH_SHORT).show();

        if (res[0].getResponseCode() == 216) {
            // The premium dialog stays open beneath GetCoinDialog.
            new GetCoinDialog(getContext(), activity).show();
            return;
        }

        if (res[0].getResponseCode() == 200) {
            dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(true);
            builder.setTitle(R.string.thank_you);
            builder.setMessage(R.string.unlock_item_successfully);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            builder.create().show();

            // The event is a plain String, so EventBus delivers it to subscribers whose handler
            // takes a String.
            EventBus.getDefault().post("Buy Success");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching the dialog removes the listener held by the authentication service.
        this.authenticationService.removeListener();
    }
}
