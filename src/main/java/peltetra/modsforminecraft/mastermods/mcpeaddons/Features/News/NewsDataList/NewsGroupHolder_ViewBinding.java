/*
 * Links a NewsGroupHolder's title and recyclerView fields to the views in its row, and clears them
 * again on unbind.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDataList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class NewsGroupHolder_ViewBinding implements Unbinder {
    private NewsGroupHolder target;

    @UiThread
    public NewsGroupHolder_ViewBinding(NewsGroupHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type; the quoted field name appears in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    public void unbind() {
        NewsGroupHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.title = null;
            target.recyclerView = null;
        }
    }
}
