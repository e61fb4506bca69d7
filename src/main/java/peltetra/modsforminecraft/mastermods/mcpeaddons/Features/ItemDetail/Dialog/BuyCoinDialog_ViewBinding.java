/*
 * Looks up the three purchase buttons by id in a view, stores them in a BuyCoinDialog's fields,
 * and clears them again on unbind.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class BuyCoinDialog_ViewBinding implements Unbinder {
  private BuyCoinDialog target;

  @UiThread
  public BuyCoinDialog_ViewBinding(BuyCoinDialog target) {
    // Uses the dialog window's decor view as the search root, so it only works after the dialog's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCoinDialog_ViewBinding(BuyCoinDialog target, View source) {
    this.target = target;

    target.btn_099 = Utils.findRequiredViewAsType(source, R.id.buy_099, "field 'btn_099'", Button.class);
    target.btn_199 = Utils.findRequiredViewAsType(source, R.id.buy_199, "field 'btn_199'", Button.class);
    target.btn_299 = Utils.findRequiredViewAsType(source, R.id.buy_299, "field 'btn_299'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCoinDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_099 = null;
    target.btn_199 = null;
    target.btn_299 = null;
  }
}
