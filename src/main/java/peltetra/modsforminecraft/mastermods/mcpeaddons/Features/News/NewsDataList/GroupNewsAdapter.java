/*
 * Renders a list of titled groups, where each row holds its own vertical inner list of news items.
 * onBindViewHolder takes the GroupItem at the row's position, sets its header title and attaches a
 * new SingleNewsAdapter over that group's items. Clicks on an inner item are passed upward as a
 * pair of group position and item position.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDataList;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.GroupAdapter;
import ZenleNix.View.GroupRecycler.GroupItem;
import ZenleNix.View.RecyclerItemClickListener;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class GroupNewsAdapter extends GroupAdapter {
    public GroupNewsAdapter(Context con, ArrayList<Object> data) {
        super(con, data);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_items_news, parent, false);
        return new NewsGroupHolder(v);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder parent, final int position) {
        NewsGroupHolder headerHolder = (NewsGroupHolder) parent;
        ArrayList listFromAdapter = ArrayConvert.toArrayList(getDataSource());

        // Get the list of items which belong to this heading
        ArrayList<Object> allItemsUnderThisHeading = ((GroupItem) listFromAdapter.get(position)).getListSingleItem();

        // A new inner adapter is built on every bind, so a recycled holder never shows items left
        // over from a previous group.
        SingleNewsAdapter cellsAdapter = new SingleNewsAdapter(getContext(), allItemsUnderThisHeading);

        // Forward inner item clicks as (group position, item position)
        cellsAdapter.setItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int pos) {
                // The group listener is read when the click happens, not at bind time, so a
                // listener set after binding still gets clicks; position is the group index
                // captured for this bind.
                if (groupOnItemClickListener  != null) {
                    groupOnItemClickListener.OnGroupItemClick(position, pos);
                }
            }
        });

        headerHolder.title.setText(((GroupItem) listFromAdapter.get(position)).getHeaderTitle());
        headerHolder.recyclerView.setAdapter(cellsAdapter);
        headerHolder.recyclerView.setHasFixedSize(true);
        headerHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the inner list does not take scroll gestures from the outer
        // list.
        headerHolder.recyclerView.setNestedScrollingEnabled(false);
    }
}
