package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when a downward scroll nears the end. The subclass
 * must call setLoading(false) when that load ends, or no further page is requested.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener
{
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;

    /**
     * Starts at 1 and is incremented before the first callback, so the first onLoadMore receives
     * 2.
     */
    private int current_page = 1;

    private LinearLayoutManager mLinearLayoutManager;

    private int previousTotal = 0;
    private boolean loading = false; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 2; // The minimum amount of items to have below your current scroll position before loading more.

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager)
    {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls never trigger loading.
        if (dy < 0)
        {
            return;
        }
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        synchronized (this)
        {
            if (!loading)
            {
                // For example, 30 items with 5 on screen and the first visible at 23 gives 25 <=
                // 25, so the next page loads.
                if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))
                {
                    // End has been reached
                    current_page++;
                    // Set before the callback, so a load that ends inside it can clear the flag.
                    loading = true;
                    onLoadMore(current_page);
                }
            }
        }
    }

    public void setLoading(boolean loading)
    {
        this.loading = loading;
    }

    public abstract void onLoadMore(int current_page);
}
