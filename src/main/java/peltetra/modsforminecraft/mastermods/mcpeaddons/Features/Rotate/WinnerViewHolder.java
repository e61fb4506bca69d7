/*
 * Holds one winner row's name, gift and country-flag views. WinnerViewHolder_ViewBinding assigns
 * these package-private fields for each row, and TheWinnerdAdapter fills them with a winner's
 * data.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate;

import ZenleNix.View.ViewHolderPattern;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class WinnerViewHolder extends ViewHolderPattern {
    @BindView(R.id.txtUsername)
    TextView txtUserName;
    @BindView(R.id.txtGift)
    TextView txtGift;
    @BindView(R.id.imgCountry)
    ImageView imgCountry;
    public WinnerViewHolder(View itemView) {
        super(itemView);
    }
}
