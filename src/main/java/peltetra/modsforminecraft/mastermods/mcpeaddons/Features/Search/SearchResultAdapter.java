/*
 * Shows search results as Item rows, inflating single_list_item into a ListItemViewHolder. Each
 * row has an image, name, author, category, version, premium flag, download count and a favorite
 * star. Favorites are stored through SharedPreference, and the star reflects Utils.checkFavorite
 * at bind time. Tapping the star adds or removes the item there, then rebinds the list.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Search;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.SingleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.DataList.ListItemViewHolder;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.SharedPreference;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class SearchResultAdapter extends SingleAdapter {
    /**
     * One SharedPreference helper per adapter, created in the constructor and used only by the
     * star's click handler to add or remove favorites.
     */
    SharedPreference sharedPreference;

    public SearchResultAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
        sharedPreference=new SharedPreference();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.single_list_item,parent,false);
        return new ListItemViewHolder(view,getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListItemViewHolder singleViewHolder=(ListItemViewHolder)holder;
        if(onItemClickListener != null){
            singleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view,position);
                }
            });
        }

        ArrayList<Object> dataSource=ArrayConvert.toArrayList(getDataSource());
        // The data source must hold Item objects; the entry at the bound position is captured for
        // the star's click handler below.
        final Item item=(Item) dataSource.get(position);
        singleViewHolder.setItemImage(item.getThumbUrl());
        singleViewHolder.setItemName(item.getItemName());
        singleViewHolder.setItemAuthor(item.getAuthorName());
        // The category label is looked up in Const.all_categories by the item's category id.
        singleViewHolder.setItemCategory(Const.all_categories.get(item.getCategoryId()));
        singleViewHolder.setTxtVersion(item.getVersion());

        //set item premium
        if(item.getPrice() != 0){
            singleViewHolder.setItemPremium(true);
        }
        else {
            singleViewHolder.setItemPremium(false);
        }

        //set Download count
        singleViewHolder.setDownloadCount(item.getDownloadCount());

        if(Utils.checkFavorite(getContext(),item)){
            singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
        }
        else {
            singleViewHolder.setItemFavorite(R.drawable.ic_star);
        }

        singleViewHolder.item_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The favorite state is checked again at tap time rather than read from the icon,
                // so each tap toggles whatever SharedPreference currently holds.
                if(!Utils.checkFavorite(getContext(),item)){
                    //do add favorite
                    sharedPreference.addFavorite(getContext(),item);
                    singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
                    // notifyDataSetChanged rebinds every visible row, so all stars are redrawn
                    // from the stored favorites.
                    notifyDataSetChanged();
                }
                else {
                    //do remove favorite
                    sharedPreference.removeFavorite(getContext(),item);
                    singleViewHolder.setItemFavorite(R.drawable.ic_star);
                    notifyDataSetChanged();
                }
            }
        });

    }
}
