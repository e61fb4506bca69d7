/*
 * Connects RotateView's fields to views found under a root view, and later disconnects them. The
 * constructor looks up all ten ids at once. unbind releases them and may be called only once per
 * binding.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class RotateView_ViewBinding implements Unbinder {
  /**
   * The view being bound; unbind sets it to null, which marks this binding as cleared.
   */
  private RotateView target;

  @UiThread
  public RotateView_ViewBinding(RotateView target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given widget class. The quoted
    // field name labels the error raised when the view is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.rvWinners = Utils.findRequiredViewAsType(source, R.id.rvWinners, "field 'rvWinners'", RecyclerView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    target.ln_message = Utils.findRequiredViewAsType(source, R.id.ln_message, "field 'ln_message'", LinearLayout.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.more_coin = Utils.findRequiredViewAsType(source, R.id.more_coin, "field 'more_coin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotateView target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the bound views be released even while the RotateView object is
    // still referenced.
    target.toolbar = null;
    target.imgRotate = null;
    target.img_avatar = null;
    target.rvWinners = null;
    target.txtUsername = null;
    target.txtCountry = null;
    target.txtCoin = null;
    target.ln_message = null;
    target.txt_message = null;
    target.more_coin = null;
  }
}
