/*
 * Starts a coin purchase, remembers which package was chosen, and posts that package to
 * Api.BUY_COIN_PACKAGE when EventBus delivers the billing success string. init must run first,
 * because it stores the context, injects the Volley and billing services through the app's
 * component, and registers for events. BuyCoinPackage records the package and then opens the
 * purchase. onMessageEvent later copies that package, adds the signed-in user's id, clears the
 * pending state and sends the request.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Request;
import com.google.firebase.auth.FirebaseAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.BuyCoinDialog;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.MyStringRequest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.API.Api;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IBuyCoinService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

/**
 * Coin packages: bought through billing, and credited on the server only once billing reports the
 * purchase completed.
 */
public class BuyCoinService implements IBuyCoinService {
    @Inject
    IVolleyService volleyService;
    @Inject
    IInAppBillingService inAppBillingService;

    private Context context;
    // the package bought and not yet credited, with the keys "product_id" and "coin"
    private Map<String, String> pendingPackage;

    @Override
    public void init(Context context) {
        this.context = context;
        ((MineCraftApp) context.getApplicationContext()).getGeneralComponent().Inject(this);
        // A second init call would otherwise register this object twice, which EventBus refuses by
        // throwing an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void ShowBuyCoinDialog(Context context) {
        // The one context is passed both as a context and as an Activity, so it must be an
        // Activity or the cast fails.
        new BuyCoinDialog(context, (Activity) context).show();
    }

    @Override
    public void BuyCoinPackage(Context context, Map<String, String> packageType) {
        // The package is stored before the purchase starts because success is reported later,
        // through a callback. A second call before that report replaces the earlier package.
        pendingPackage = packageType;
        inAppBillingService.getBillingProcessor(context).purchase((Activity) context, packageType.get("product_id"));
    }

    @Subscribe
    public void onMessageEvent(String payloadReceive) {
        // Other String events, a success with no pending package, and a success with no signed-in
        // user are all ignored. In the last case the package stays pending.
        if (!payloadReceive.equals("Buy Success") || pendingPackage == null || FirebaseAuth.getInstance().getCurrentUser() == null) {
            return;
        }
        // Works on a copy so that adding user_id leaves the stored map untouched; {product_id,
        // coin} becomes {product_id, coin, user_id}.
        final Map<String, String> params = new HashMap<>(pendingPackage);
        params.put("user_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Cleared before the request goes out, so a repeated success event finds nothing to send.
        pendingPackage = null;
        volleyService.getRequestQueue(context).add(new MyStringRequest(Request.Method.POST, Api.BUY_COIN_PACKAGE,
                response -> { }, error -> System.out.println("Error")) {
            @Override
            protected Map<String, String> getParams() {
                // Returns the captured copy as the request's POST parameters.
                return params;
            }
        });
    }
}
