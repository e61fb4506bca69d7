/*
 * Butter Knife binding that assigns ModViewHolder's four views by id and clears them on unbind.
 * findRequiredViewAsType throws at bind time if an id is missing from the layout or has the wrong
 * view type.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.DataList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class ModViewHolder_ViewBinding implements Unbinder {
  private ModViewHolder target;

  @UiThread
  public ModViewHolder_ViewBinding(ModViewHolder target, View source) {
    this.target = target;

    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailImage'", ImageView.class);
    target.modTitle = Utils.findRequiredViewAsType(source, R.id.modTitle, "field 'modTitle'", TextView.class);
    target.downloadCount = Utils.findRequiredViewAsType(source, R.id.downloadCount, "field 'downloadCount'", TextView.class);
    target.item_premium = Utils.findRequiredViewAsType(source, R.id.item_premium, "field 'item_premium'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImage = null;
    target.modTitle = null;
    target.downloadCount = null;
    target.item_premium = null;
  }
}
