/*
 * Shows a list of groups where each row holds its own horizontal RecyclerView of single items.
 * Each time a group row is bound, a fresh SingleAdapter is built from that GroupItem's list.
 * Clicks on inner items are passed to the registered GroupOnItemClickListener with both the group
 * position and the item position.
 */
package co.pellevo.zenlenix.View.GroupRecycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.pellevo.zenlenix.R;
import ZenleNix.View.GroupRecycler.GroupItem;
import ZenleNix.View.RecycleViewAdapterPattern;
import ZenleNix.View.RecyclerItemClickListener;

import java.util.ArrayList;

public class GroupAdapter extends RecycleViewAdapterPattern {

    /**
     * May stay null, in which case inner clicks are ignored.
     */
    public GroupOnItemClickListener groupOnItemClickListener;

    public GroupAdapter(Context mContext, ArrayList<Object> mDataSource) {
        super(mContext, mDataSource);
    }

    /**
     * Can be called after rows are bound, because the click closure reads this field when the
     * click happens.
     */
    public void setGroupOnItemClickListener(GroupOnItemClickListener groupOnItemClickListener){
        this.groupOnItemClickListener = groupOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout parameters from the parent are not applied to
        // the row root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_items_default,null);
        return new GroupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every data source entry must be a GroupItem, or this cast throws ClassCastException.
        final GroupItem groupItem = (GroupItem) getDataSource().get(position);

        SingleAdapter singleAdapter = new SingleAdapter(getContext(), groupItem.getListSingleItem());

        singleAdapter.setItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int itemPosition) {
                // The field is checked at click time, so a listener set after binding still
                // receives clicks.
                if(groupOnItemClickListener != null){
                    // Both positions are the ones captured at bind time; a tap on inner item 2 of
                    // group 1 reports (1, 2).
                    groupOnItemClickListener.OnGroupItemClick(position,itemPosition);
                }
            }
        });

        // The group layout must contain a view with this id, or the next call throws
        // NullPointerException.
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.groupRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(singleAdapter);
    }

}
