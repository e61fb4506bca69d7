/*
 * The object passed in must be a NewsItem and the context a FragmentActivity, or a cast throws
 * ClassCastException; the item is handed to a new NewsDetailFragment.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDetailFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.NewsItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoNewsDetailService;

/**
 * Opens the detail of a NewsItem in R.id.content on the back stack.
 */
public class GoNewsDetailService implements IGoNewsDetailService {
    @Override
    public void goNewsDetailItem(Context context, Object object) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        // The field is set before the transaction is committed, so the fragment already holds the
        // item when its views are built.
        fragment.newsItem = (NewsItem) object;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).addToBackStack(null).commit();
    }
}
