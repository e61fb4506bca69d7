/*
 * Presents three purchase buttons, each of which starts an in-app purchase of its own product id
 * through the billing processor that the injected billing service returns for the host activity.
 * onCreate sets the layout, binds the buttons, injects inAppBillingService from the application's
 * component and only then attaches the click handlers, so every click finds both the button and
 * the service in place.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;

public class BuyCoinDialog extends Dialog {
    @BindView(R.id.buy_099)
    Button btn_099;
    @BindView(R.id.buy_199)
    Button btn_199;
    @BindView(R.id.buy_299)
    Button btn_299;

    @Inject
    IInAppBillingService inAppBillingService;

    Activity activity;

    /**
     * The activity is kept apart from the context because the application component and every
     * purchase call are reached through it.
     */
    public BuyCoinDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_buy_coin);
        // Binding must follow setContentView, since the buttons are looked up in the window's view
        // tree and a missing id makes binding fail.
        ButterKnife.bind(this);
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(this);

        OnClickBinding();

    }

    /**
     * Each listener reads inAppBillingService at click time, so the field only has to be set
     * before the first click.
     */
    public void OnClickBinding() {
        btn_099.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A billing processor is fetched again on every click rather than kept in the
                // dialog.
                BuyCoinDialog.this.inAppBillingService.getBillingProcessor(BuyCoinDialog.this.activity)
                        .purchase(BuyCoinDialog.this.activity, "coinpack1");
            }
        });


        btn_199.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyCoinDialog.this.inAppBillingService.getBillingProcessor(BuyCoinDialog.this.activity)
                        .purchase(BuyCoinDialog.this.activity, "coinpack2");
            }
        });


        btn_299.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyCoinDialog.this.inAppBillingService.getBillingProcessor(BuyCoinDialog.this.activity)
                        .purchase(BuyCoinDialog.this.activity, "coinpack3");
            }
        });
    }

}
