/*
 * Binds a group's items into ModViewHolder rows, each with its title, download count, thumbnail
 * and premium flag, and passes row taps on as item positions to onItemClickListener. Every element
 * of the data source is cast to Item, so the list must hold only Item objects.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.DataList;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.SingleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class SingleModAdapter extends SingleAdapter {

    public SingleModAdapter(Context context, ArrayList<Object> mDataSource) {
        super(context, mDataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        View fragmentDetailView = inflater.inflate(R.layout.single_mod_item, parent, false);
        return new ModViewHolder( fragmentDetailView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ModViewHolder modViewHolder = (ModViewHolder) holder;
        // The click listener is attached only if one is set at bind time; rows bound before a
        // listener is set get it only when bound again.
        if (onItemClickListener != null){
            modViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time, which GroupModAdapter pairs with
                    // its group position.
                    onItemClickListener.onItemClick(v, position);
                }

            });
        }
        ArrayList<Object> listItemData = ArrayConvert.toArrayList(this.getDataSource());
        modViewHolder.modTitle.setText(((Item)listItemData.get(position)).getItemName());
        modViewHolder.downloadCount.setText(((Item)listItemData.get(position)).getDownloadCount());
        // The placeholder image shows until the thumbnail arrives, then the bitmap is scaled to
        // fit.
        Glide.with(getContext())
                .load(((Item)listItemData.get(position)).getThumbUrl())
                .asBitmap()
                .placeholder(R.drawable.default_image)
                .fitCenter()
                .into(modViewHolder.thumbnailImage);
        // Any nonzero price, positive or negative, counts as premium, and only a price of exactly
        // 0 does not.
        if (((Item)listItemData.get(position)).getPrice()!= 0) {
            modViewHolder.setItemPremium(getContext(),true);
        }else{
            modViewHolder.setItemPremium(getContext(),false);
        }
    }
}
