/*
 * Holds one group row: a title, and an inner RecyclerView with a vertical divider between its
 * items.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDataList;

import ZenleNix.View.ViewHolderPattern;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class NewsGroupHolder extends ViewHolderPattern {
    @BindView(R.id.groupRecyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.groupTitle)
    public TextView title;

    public NewsGroupHolder(View itemView) {
        super(itemView);
        // The divider is added once, when the holder is built, so rebinding a recycled holder does
        // not stack more decorations; recyclerView must already be bound when the superclass
        // constructor returns.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
    }
}
