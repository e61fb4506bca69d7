/*
 * Butter Knife binding for ListItemViewHolder. The constructor looks up each of the eight row
 * views in source by id and assigns it to the holder field of the matching type, failing if any
 * view is missing or mismatched. unbind nulls every field and clears target, so the holder keeps
 * no references to the views and the binding cannot be reused.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.DataList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class ListItemViewHolder_ViewBinding implements Unbinder {
  private ListItemViewHolder target;

  @UiThread
  public ListItemViewHolder_ViewBinding(ListItemViewHolder target, View source) {
    this.target = target;

    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_author = Utils.findRequiredViewAsType(source, R.id.item_author, "field 'item_author'", TextView.class);
    target.item_category = Utils.findRequiredViewAsType(source, R.id.item_category, "field 'item_category'", TextView.class);
    target.item_favorite = Utils.findRequiredViewAsType(source, R.id.item_favorite, "field 'item_favorite'", ImageView.class);
    target.txt_download_count = Utils.findRequiredViewAsType(source, R.id.txt_download_count, "field 'txt_download_count'", TextView.class);
    // The layout id txt_version binds to the field named item_version, not to a field named after
    // the id.
    target.item_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'item_version'", TextView.class);
    target.item_premium = Utils.findRequiredViewAsType(source, R.id.item_premium, "field 'item_premium'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_image = null;
    target.item_name = null;
    target.item_author = null;
    target.item_category = null;
    target.item_favorite = null;
    target.txt_download_count = null;
    target.item_version = null;
    target.item_premium = null;
  }
}
