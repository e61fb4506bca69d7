/*
 * Holds the thumbnail, title, download count and premium mark of one mod row;
 * ModViewHolder_ViewBinding fills the fields by id.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.DataList;

import ZenleNix.View.ViewHolderPattern;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class ModViewHolder extends ViewHolderPattern {
    @BindView(R.id.thumbnail)
    public  ImageView thumbnailImage;
    @BindView(R.id.modTitle)
    public  TextView modTitle;
    @BindView(R.id.downloadCount)
    public  TextView downloadCount;
    /**
     * Package-private, which is enough for the binding class in this package to assign it.
     */
    @BindView(R.id.item_premium)
    ImageView item_premium;
    public ModViewHolder(View view) {
        super(view);
    }
    public  void setItemPremium(Context context, boolean premium){
    }
}
