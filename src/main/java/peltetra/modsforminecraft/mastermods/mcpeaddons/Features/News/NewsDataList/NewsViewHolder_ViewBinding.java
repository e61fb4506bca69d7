/*
 * Links a NewsViewHolder's three view fields to the views in its row, and clears them on unbind.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDataList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
    private NewsViewHolder target;

    @UiThread
    public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the given class, so the
        // row layout must contain all three ids.
        target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailImage'", ImageView.class);
        target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
        target.news_category = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'news_category'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        // target is copied locally and the field set to null before the views are cleared; calling
        // unbind again throws.
        NewsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.thumbnailImage = null;
            target.news_title = null;
            target.news_category = null;
        }
    }
}
