/*
 * Feeds a RecyclerView from a list of GroupItem entries, where a null entry is drawn as a progress
 * row instead of a group row. When the RecyclerView uses a LinearLayoutManager, the constructor
 * attaches a scroll listener. That listener calls OnLoadMoreListener once the last visible
 * position comes within visibleThreshold of the end. It then sets loading, so no further request
 * fires until the caller calls setLoaded. setDataSource and ClearDataSource replace or empty the
 * list and tell the view what changed.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.DataList;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.GroupItem;
import ZenleNix.View.GroupRecycler.GroupOnItemClickListener;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class GroupListItemAdapter extends RecyclerView.Adapter {
    /**
     * VIEW_ITEM marks a non-null entry and VIEW_PROG a null one; getItemViewType picks between
     * them and onCreateViewHolder inflates the matching layout.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    private List<GroupItem> groupItems;
    private Context mContext;
    public GroupOnItemClickListener groupOnItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Set true by the scroll listener after it asks for more data and cleared only by setLoaded,
     * so each load-more request waits for the caller to report completion.
     */
    private boolean loading;
    /**
     * With 20 items and a threshold of 5, load-more fires once the last visible position reaches
     * 15, because 20 <= 15 + 5.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    public void setGroupOnItemClickListener(GroupOnItemClickListener groupOnItemClickListener) {
        this.groupOnItemClickListener = groupOnItemClickListener;
    }

    public GroupListItemAdapter(Context context, ArrayList<GroupItem> groups, RecyclerView recyclerView) {
        groupItems = groups;
        mContext = context;
        // Only a LinearLayoutManager gets scroll tracking, since the check needs
        // findLastVisibleItemPosition; any other layout manager gets no load-more trigger.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    /**
     * Converts the items through ArrayConvert into an ArrayList of Object, the same type that
     * setDataSource takes back.
     */
    public ArrayList<Object> getDataSource() {
        return ArrayConvert.toObjectArray(groupItems);
    }

    public void ClearDataSource() {
        // An empty list returns here without notifying; otherwise index 0 is removed size times
        // and one range-removed notice covers every former position.
        if (groupItems.size() == 0) return;
        int size = groupItems.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                groupItems.remove(0);
            }

            this.notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the loading row; for example, [g1, g2, null] gives the types 1,
        // 1, 0.
        return groupItems.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View inflatedView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.group_list_items, parent, false);
            vh = new GroupListItemHolder(inflatedView);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderPattern, int position) {
    }

    @Override
    public int getItemCount() {
        return groupItems.size();
    }

    /**
     * Replaces the whole list and redraws every row, because old and new contents are not
     * compared.
     */
    public void setDataSource(ArrayList<Object> objects) {
        groupItems = null;
        groupItems = ArrayConvert.toArrayList(objects);
        this.notifyDataSetChanged();
    }

    /**
     * Call this after new data has arrived, so the scroll listener can request the next page
     * again.
     */
    public void setLoaded() {
        loading = false;
    }
}
