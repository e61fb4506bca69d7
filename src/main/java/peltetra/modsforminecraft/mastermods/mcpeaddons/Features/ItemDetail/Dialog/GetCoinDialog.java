/*
 * Offers three ways to get coins: the reward button starts RotateActivity, the buy button opens a
 * BuyCoinDialog on top of this one, and the third button shows a non-cancelable notice with a
 * single CLOSE button. Views are bound in onCreate after the layout is set, and the listeners are
 * attached right after binding.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate.RotateActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class GetCoinDialog extends Dialog {
    Activity activity;
    @BindView(R.id.btnGetMoreCoin)
    Button btnGetMoreCoin;
    @BindView(R.id.btnReward)
    Button btnReward;
    @BindView(R.id.btnBuyCoin)
    Button btnBuyCoin;

    /**
     * The activity is used to start RotateActivity and build the notice, and is handed on to
     * BuyCoinDialog, which needs it for injection and purchases.
     */
    public GetCoinDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_get_coin);

        ButterKnife.bind(this);

        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GetCoinDialog.this.activity, RotateActivity.class);
                GetCoinDialog.this.activity.startActivity(intent);
            }
        });

        btnBuyCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog stays open while BuyCoinDialog is shown over it.
                new BuyCoinDialog(GetCoinDialog.this.getContext(), GetCoinDialog.this.activity).show();
            }
        });

        btnGetMoreCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetCoinDialog.this.openDialog();
            }
        });
    }

    /**
     * Because setCancelable(false) blocks back-press and outside taps, the CLOSE button is the
     * only way out of the notice.
     */
    public void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(R.string.no_reward_ads);
        builder.setPositiveButton("CLOSE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.create().show();
    }
}
