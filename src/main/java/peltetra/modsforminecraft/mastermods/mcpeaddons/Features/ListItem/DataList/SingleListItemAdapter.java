/*
 * Shows a list of Item entries in a RecyclerView, with a null entry drawn as a progress row. The
 * constructor's scroll listener calls OnLoadMoreListener when the last visible position is within
 * visibleThreshold of the end. It then sets loading until setLoaded clears it. onBindViewHolder
 * fills each ListItemViewHolder from its Item, looks up the category name and shows the favourite
 * star from stored state. A tap on the star toggles that state through SharedPreference. Binding
 * the last position calls AdapterLoadListener. setDataSource swaps the list and redraws.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.DataList;

import ZenleNix.Listener.AdapterOnItemClick;
import ZenleNix.Utilities.ArrayConvert;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.AdapterLoadListener;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.SharedPreference;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class SingleListItemAdapter extends RecyclerView.Adapter {
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    /**
     * May hold null entries, and each null becomes a progress row.
     */
    ArrayList<Item> listItems;
    Context mContext;
    /**
     * Used by the star click handler to add or remove favourites.
     */
    SharedPreference sharedPreference = new SharedPreference();
    AdapterLoadListener adapterLoadListener;
    /**
     * Public, so callers can read or set it directly as well as through setLoaded.
     */
    public boolean loading;
    /**
     * With 30 items and a threshold of 5, load-more fires once the last visible position reaches
     * 25, because 30 <= 25 + 5.
     */
    private int visibleThreshold = 5, lastVisibleItem, totalItemCount;
    private OnLoadMoreListener onLoadMoreListener;
    public AdapterOnItemClick onItemClickListener;

    public SingleListItemAdapter(Context context, ArrayList<Item> items, RecyclerView recyclerView) {
        this.listItems = items;
        this.mContext = context;
        // Only a LinearLayoutManager gets the load-more scroll listener, since the check needs
        // findLastVisibleItemPosition.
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

    public void setOnItemClickListener(AdapterOnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAdapterLoadListener(AdapterLoadListener adapterLoadListener) {
        this.adapterLoadListener = adapterLoadListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Resets the scroll bookkeeping, but the next onScrolled overwrites lastVisibleItem and
     * totalItemCount anyway; loading is left as it is, so call setLoaded separately to allow a new
     * request.
     */
    public void resetLoadMoreIndex() {
        lastVisibleItem = 10;
        visibleThreshold = 5;
        totalItemCount = 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields VIEW_PROG, which makes onCreateViewHolder inflate the progressbar
        // layout.
        return listItems.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View inflatedView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.single_list_item, parent, false);
            vh = new ListItemViewHolder(inflatedView, mContext);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Fires when the last position binds, including when that row is a progress row;
        // adapterLoadListener must be set before binding, or this throws NullPointerException.
        if (position == listItems.size() - 1) {
            adapterLoadListener.onLoadFinish();
        }

        if (holder instanceof ListItemViewHolder) {
            final ListItemViewHolder singleViewHolder = (ListItemViewHolder) holder;
            if (onItemClickListener != null) {
                // The click uses the position captured at bind time, and the listener is attached
                // only when onItemClickListener is set.
                singleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.OnClick(position, listItems.get(position));
                    }
                });
            }
            // The item is read at the same position from a converted list built from listItems,
            // and the cast requires that entry to be an Item.
            final Item item = (Item) ArrayConvert.toArrayList((List) listItems).get(position);

            // Items with a non-empty video code are logged by name.
            if (!"".equals(item.getVideoCode())) {
                Log.e("VideoCode", item.getItemName());
            }

            singleViewHolder.setItemImage(item.getThumbUrl());
            singleViewHolder.setItemName(item.getItemName());
            singleViewHolder.setItemAuthor(item.getAuthorName());
            // The category text is looked up in Const.all_categories by the item's category id.
            singleViewHolder.setItemCategory(Const.all_categories.get(item.getCategoryId()));
            singleViewHolder.setTxtVersion(item.getVersion());
            singleViewHolder.setDownloadCount(item.getDownloadCount());

            // Any non-zero price counts as premium; for example, a price of 0 passes false.
            if (item.getPrice() != 0) {
                singleViewHolder.setItemPremium(true);
            } else {
                singleViewHolder.setItemPremium(false);
            }

            // The star drawable reflects the stored favourite state at the time of binding.
            if (Utils.checkFavorite(mContext, item)) {
                singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
            } else {
                singleViewHolder.setItemFavorite(R.drawable.ic_star);
            }

            singleViewHolder.item_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Favourite state is checked again at tap time, so repeated taps alternate
                    // between add and remove; notifyDataSetChanged then rebinds every row.
                    if (!Utils.checkFavorite(mContext, item)) {
                        sharedPreference.addFavorite(mContext, item);
                        singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
                        notifyDataSetChanged();
                    } else {
                        sharedPreference.removeFavorite(mContext, item);
                        singleViewHolder.setItemFavorite(R.drawable.ic_star);
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);

        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public void setLoaded() {
        loading = false;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes show up
     * after the next notify.
     */
    public void setDataSource(ArrayList<Item> listItems) {
        this.listItems = null;
        this.listItems = listItems;
        this.notifyDataSetChanged();
    }
}
