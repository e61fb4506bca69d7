package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem;

import ZenleNix.View.ViewPattern;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.BindView;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

/**
 * Holds the list screen's widgets as Butter Knife bound fields: the category and filter spinners,
 * the item RecyclerView, and the SwipeRefreshLayout around it.
 */
public class ListItemView extends ViewPattern {

    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.spFilter)
    Spinner spFilter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public ListItemView(View view) {
        super(view);
    }
}
