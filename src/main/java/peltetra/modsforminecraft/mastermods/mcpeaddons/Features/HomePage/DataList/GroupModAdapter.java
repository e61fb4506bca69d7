/*
 * Binds a vertical list of ModGroup rows, each with a title, an optional banner, a horizontal list
 * of its items and a more button. Each row gets a new SingleModAdapter, whose item clicks are
 * passed on as a pair of group position and item position to the group click listener. The more
 * button opens the full list of that group's mod type, loaded as popular.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.DataList;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.GroupAdapter;
import ZenleNix.View.GroupRecycler.GroupViewHolder;
import ZenleNix.View.GroupRecycler.SingleAdapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.LOAD_TYPE;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoListItemService;

public class GroupModAdapter extends GroupAdapter {
    private IGoListItemService goListItemService;
    public GroupModAdapter(Context context, IGoListItemService goListItemService , ArrayList<Object> mDataSource) {
        super(context, mDataSource);
        this.goListItemService = goListItemService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.group_items_default,parent,false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        // The data source is copied to a list on every bind, and each element must be a ModGroup
        // or the casts below throw.
        ArrayList<Object> listModGroup = ArrayConvert.toArrayList(this.getDataSource());
        ArrayList<Object> listSingleItem = ((ModGroup)listModGroup.get(position)).getListSingleItem();
        // A new inner adapter is built on each bind, so the nested list always shows the items of
        // the group now at this position.
        SingleModAdapter singleModAdapter = new SingleModAdapter(getContext(),listSingleItem);
        // The alias lets the inner listener read groupOnItemClickListener at click time, so a
        // listener set after binding still gets clicks, and a null one drops them.
        GroupModAdapter groupModAdapter = this;
        singleModAdapter.setItemClickListener(new SingleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int singleItemPosition) {
                if (groupModAdapter.groupOnItemClickListener != null)
                {
                    groupModAdapter.groupOnItemClickListener.OnGroupItemClick(position,singleItemPosition);
                }
            }
        });



        // Caps the banner's height at 50 pixels.
        groupViewHolder.groupBanner.setMaxHeight(50);
        // The banner is loaded only when the group has one; the ModGroup constructor leaves it
        // unset.
        if (((ModGroup)listModGroup.get(position)).getFeatureBanner() != null){
            // Load Background Image for Group Item
            Glide.with(getContext())
                    .load(((ModGroup)listModGroup.get(position)).getFeatureBanner().getUrl())
                    .into(groupViewHolder.groupBanner);
        }
        groupViewHolder.title.setText(((ModGroup)listModGroup.get(position)).getHeaderTitle());
        groupViewHolder.recyclerView.setAdapter(singleModAdapter);
        groupViewHolder.recyclerView.setHasFixedSize(true);
        groupViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        groupViewHolder.recyclerView.setNestedScrollingEnabled(true);
        // Up to 50 off-screen item views are cached, and each row gets its own new pool that holds
        // up to 50 views of type 0, so rows do not share recycled views.
        groupViewHolder.recyclerView.setItemViewCacheSize(50);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 50);
        groupViewHolder.recyclerView.setRecycledViewPool(recycledViewPool);
        // The lambda captures this bind's position, so the tap opens the mod type of the group
        // bound here.
        groupViewHolder.btnMore.setOnClickListener( view -> {
            goListItemService.goListItem(getContext(),((ModGroup)listModGroup.get(position)).getModTypeId(), LOAD_TYPE.POPULAR);
        });
    }
}
