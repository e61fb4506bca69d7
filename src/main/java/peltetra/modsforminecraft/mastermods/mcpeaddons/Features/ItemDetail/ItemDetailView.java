/*
 * Holds the detail screen's views as package-visible fields, so ItemDetailView_ViewBinding in the
 * same package can assign them by resource id.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail;

import ZenleNix.View.ViewPattern;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class ItemDetailView extends ViewPattern {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ln_Install)
    LinearLayout lnInstall;
    @BindView(R.id.btnInstall)
    Button btnInstall;
    @BindView(R.id.btnRemoveAds)
    Button btnRemoveAds;
    @BindView(R.id.ln_Comment)
    LinearLayout lnComment;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.btnSendComment)
    ImageButton btnSendComment;
    @BindView(R.id.fr_Premium)
    FrameLayout fr_Premium;
    @BindView(R.id.txt_PremiumPrice)
    TextView txtPremiumPrice;

    /**
     * FragmentItemDetail passes in the inflated fragment_detail layout as the root.
     */
    public ItemDetailView(@NonNull View rootView) {
        super(rootView);
    }
}
