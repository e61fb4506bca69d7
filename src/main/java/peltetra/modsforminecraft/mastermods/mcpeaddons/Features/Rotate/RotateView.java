/*
 * Holds the widgets of the rotate screen: the toolbar, the rotate and avatar images, the winners
 * list, and the user's name, country and coin texts. It also holds a message panel with its text
 * and a more-coin button. RotateView_ViewBinding fills and clears these package-private fields.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate;

import ZenleNix.View.ViewPattern;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class RotateView extends ViewPattern{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_rotate)
    ImageView imgRotate;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.rvWinners)
    RecyclerView rvWinners;

    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.txt_coin)
    TextView txtCoin;

    @BindView(R.id.ln_message)
    LinearLayout ln_message;
    @BindView(R.id.txt_message)
    TextView txt_message;
    @BindView(R.id.more_coin)
    Button more_coin;

    /**
     * Passes the activity on to ViewPattern; nothing in this class binds the fields itself.
     */
    public RotateView(Activity activity) {
        super(activity);
    }

}
