/*
 * Binds PremiumDialog's coin text, price text and unlock button by id from a view, and unbind sets
 * all three back to null.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class PremiumDialog_ViewBinding implements Unbinder {
  private PremiumDialog target;

  @UiThread
  public PremiumDialog_ViewBinding(PremiumDialog target) {
    // The decor view is the search root, so PremiumDialog must set its layout first, as its
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumDialog_ViewBinding(PremiumDialog target, View source) {
    this.target = target;

    target.txtMyCoin = Utils.findRequiredViewAsType(source, R.id.txtMyCoin, "field 'txtMyCoin'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    // All three views are required; the lookup fails if an id is missing or has another view type.
    target.btnUnlock = Utils.findRequiredViewAsType(source, R.id.btnUnlock, "field 'btnUnlock'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumDialog target = this.target;
    // Guards against a second unbind, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMyCoin = null;
    target.txtPrice = null;
    target.btnUnlock = null;
  }
}
