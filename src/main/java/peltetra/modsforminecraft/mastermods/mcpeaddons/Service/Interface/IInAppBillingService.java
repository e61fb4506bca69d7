/*
 * Contract that hands out a BillingProcessor from the anjlab billing library for a given Context.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

public interface IInAppBillingService {
    BillingProcessor getBillingProcessor(Context context);
}
