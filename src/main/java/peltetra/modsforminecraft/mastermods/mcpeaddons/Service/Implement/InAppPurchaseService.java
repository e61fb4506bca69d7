/*
 * Creates the billing processor on the first request and hands that same instance to every later
 * caller. Its handler turns a completed purchase into the EventBus string that BuyCoinService
 * waits for, and it logs billing errors with their code.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import android.content.Context;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import org.greenrobot.eventbus.EventBus;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;

/**
 * The app's one billing processor. The app holds no licence key, so none is given. A completed
 * purchase is posted as "Buy Success" on EventBus.
 */
public class InAppPurchaseService implements IInAppBillingService {
    private BillingProcessor billingProcessor;

    @Override
    public BillingProcessor getBillingProcessor(Context context) {
        if (billingProcessor == null) {
            // Built on the application context, so the processor does not keep the Activity that
            // asked first; the context given on later calls is ignored.
            billingProcessor = new BillingProcessor(context.getApplicationContext(), null, new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased(String productId, TransactionDetails details) {
                    // The product id and transaction details are dropped, so subscribers learn
                    // only that some purchase completed.
                    EventBus.getDefault().post("Buy Success");
                }

                @Override
                public void onPurchaseHistoryRestored() {
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {
                    Log.e("InAppPurchaseService", "Billing error " + errorCode);
                }

                @Override
                public void onBillingInitialized() {
                }
            });
        }
        return billingProcessor;
    }
}
