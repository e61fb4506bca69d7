/*
 * Binds WinnerViewHolder's three views from a row view and clears them again. The constructor
 * looks up imgCountry, txtUsername and txtGift under source, each with its expected widget type.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class WinnerViewHolder_ViewBinding implements Unbinder {
  private WinnerViewHolder target;

  @UiThread
  public WinnerViewHolder_ViewBinding(WinnerViewHolder target, View source) {
    this.target = target;

    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.imgCountry, "field 'imgCountry'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUserName'", TextView.class);
    target.txtGift = Utils.findRequiredViewAsType(source, R.id.txtGift, "field 'txtGift'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinnerViewHolder target = this.target;
    // unbind works once per binding: the first call nulls target and the three fields, and a
    // second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCountry = null;
    target.txtUserName = null;
    target.txtGift = null;
  }
}
