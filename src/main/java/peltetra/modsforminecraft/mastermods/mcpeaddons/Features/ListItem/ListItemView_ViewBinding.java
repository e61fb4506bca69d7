package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

/**
 * Butter Knife binding for ListItemView. The constructor finds the two spinners, the RecyclerView
 * and the SwipeRefreshLayout in source and assigns each one to the matching field, failing if a
 * view is missing or has the wrong type. unbind nulls all four fields and clears target, so it can
 * run only once.
 */
public class ListItemView_ViewBinding implements Unbinder {
  private ListItemView target;

  @UiThread
  public ListItemView_ViewBinding(ListItemView target, View source) {
    this.target = target;

    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout id swipeLayout binds to the field named swipeRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCategory = null;
    target.spFilter = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
