/*
 * Fills a SingleViewHolder's image, title and rating fields from the views under the given root,
 * and sets them back to null on unbind.
 */
package ZenleNix.View.GroupRecycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.pellevo.zenlenix.R;

public class SingleViewHolder_ViewBinding implements Unbinder {
  private SingleViewHolder target;

  @UiThread
  public SingleViewHolder_ViewBinding(SingleViewHolder target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    // Every lookup must succeed: a missing id or a view of another type throws an exception that
    // names the field.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleViewHolder target = this.target;
    // A second unbind throws here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.title = null;
    target.ratingBar = null;
  }
}
