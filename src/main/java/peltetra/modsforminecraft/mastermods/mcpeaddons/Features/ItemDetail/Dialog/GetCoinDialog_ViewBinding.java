/*
 * Finds the three coin buttons by id in a view and assigns them to a GetCoinDialog; unbind nulls
 * them so the dialog no longer holds its views.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class GetCoinDialog_ViewBinding implements Unbinder {
  private GetCoinDialog target;

  @UiThread
  public GetCoinDialog_ViewBinding(GetCoinDialog target) {
    // Searches the window's decor view, so the layout must already be set; a missing or wrongly
    // typed view makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCoinDialog_ViewBinding(GetCoinDialog target, View source) {
    this.target = target;

    target.btnGetMoreCoin = Utils.findRequiredViewAsType(source, R.id.btnGetMoreCoin, "field 'btnGetMoreCoin'", Button.class);
    target.btnReward = Utils.findRequiredViewAsType(source, R.id.btnReward, "field 'btnReward'", Button.class);
    target.btnBuyCoin = Utils.findRequiredViewAsType(source, R.id.btnBuyCoin, "field 'btnBuyCoin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCoinDialog target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetMoreCoin = null;
    target.btnReward = null;
    target.btnBuyCoin = null;
  }
}
