/*
 * Holds the views of one group row; each BindView annotation names the layout id Butterknife looks
 * up to fill that field.
 */
package ZenleNix.View.GroupRecycler;

import ZenleNix.View.ViewHolderPattern;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.pellevo.zenlenix.R;

public class GroupViewHolder extends ViewHolderPattern {


    @BindView(peltetra.modsforminecraft.mastermods.mcpeaddons.R.id.groupTitle)
    public TextView title;

    @BindView(peltetra.modsforminecraft.mastermods.mcpeaddons.R.id.groupBanner)
    public ImageView groupBanner;

    @BindView(R.id.btnGroupMore)
    public Button btnMore;

    /**
     * Hosts the horizontal list of the group's items, which GroupAdapter sets up again on every
     * bind.
     */
    @BindView(R.id.groupRecyclerView)
    public RecyclerView recyclerView;

    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
