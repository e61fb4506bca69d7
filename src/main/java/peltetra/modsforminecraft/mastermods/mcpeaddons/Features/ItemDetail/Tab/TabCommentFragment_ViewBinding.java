/*
 * Binds and releases the comment list view of TabCommentFragment. The constructor stores the
 * rcComment view in the fragment's recyclerView field, and unbind clears it.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class TabCommentFragment_ViewBinding implements Unbinder {
  private TabCommentFragment target;

  @UiThread
  public TabCommentFragment_ViewBinding(TabCommentFragment target, View source) {
    this.target = target;

    // A missing rcComment view, or one that is not a RecyclerView, throws here instead of leaving
    // the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcComment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCommentFragment target = this.target;
    // A second unbind call throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
