/*
 * Shows a vertical list of groups where each row has a header title and its own horizontal list of
 * items. For each row, onBindViewHolder takes that row's GroupItem and builds a fresh
 * SingleAdapter over the group's item list. Taps inside the inner list reach one
 * GroupOnItemClickListener as a pair: the row position and the item position.
 */
package ZenleNix.View.GroupRecycler;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.RecycleViewAdapterPattern;
import ZenleNix.View.RecyclerItemClickListener;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class GroupAdapter extends RecycleViewAdapterPattern {

    public GroupAdapter(Context context, ArrayList<Object> objectArrayList) {
        super(context, objectArrayList);
    }

    /**
     * This field is read when a tap happens, not at bind time, so a listener set after rows are
     * bound still takes effect; while it is null, taps are ignored.
     */
    public GroupOnItemClickListener groupOnItemClickListener;

    public void setGroupOnItemClickListener(GroupOnItemClickListener groupOnItemClickListener) {
        this.groupOnItemClickListener = groupOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.group_items_default, null);

        return new GroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        ArrayList<GroupItem> groupItems = ArrayConvert.toArrayList(getDataSource());
        final ArrayList<Object> listSingleItem = groupItems.get(position).getListSingleItem();




        // create single recyclerview here
        SingleAdapter singleAdapter = new SingleAdapter(getContext(), listSingleItem);
        // Example: tapping the third item in the second row calls OnGroupItemClick(1, 2), using
        // the row position captured at bind and the item position from SingleAdapter.
        singleAdapter.setItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int itemPosition) {
                if (groupOnItemClickListener !=null){
                    groupOnItemClickListener.OnGroupItemClick(position,itemPosition);
                }
            }
        });

        groupViewHolder.title.setText(groupItems.get(position).getHeaderTitle());
        groupViewHolder.recyclerView.setAdapter(singleAdapter);
        groupViewHolder.recyclerView.setHasFixedSize(true);
        // Items run left to right in a single row; false means the order is not reversed.
        groupViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Turned off so the inner horizontal list does not join nested scrolling with the outer
        // list.
        groupViewHolder.recyclerView.setNestedScrollingEnabled(false);



    }
}
