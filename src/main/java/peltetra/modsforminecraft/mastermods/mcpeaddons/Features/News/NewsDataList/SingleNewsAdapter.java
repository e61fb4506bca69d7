/*
 * Shows one group's news items as rows with a title and a thumbnail, and reports row clicks by
 * position.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDataList;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.SingleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.NewsItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class SingleNewsAdapter extends SingleAdapter {
    public SingleNewsAdapter(Context con, ArrayList<Object> data) {
        super(con, data);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_news_item, parent, false);
        return new NewsViewHolder(v);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder parent, final int position) {
        NewsViewHolder newsHolder = (NewsViewHolder) parent;

// The click listener is attached only if onItemClickListener is already set when the row is bound,
// so it must be set before the adapter is shown, as GroupNewsAdapter does.
if (onItemClickListener != null)
    newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
            onItemClickListener.onItemClick(view, position);
        }});

        // Each element of the data source must be a NewsItem; its title and thumbnail URL fill the
        // row.
        final ArrayList items = ArrayConvert.toArrayList(getDataSource());
        newsHolder.news_title.setText(((NewsItem) items.get(position)).getNewsTitle());
        newsHolder.setItemImage(getContext(), ((NewsItem) items.get(position)).getNewsThumbUrl());
    }
}
