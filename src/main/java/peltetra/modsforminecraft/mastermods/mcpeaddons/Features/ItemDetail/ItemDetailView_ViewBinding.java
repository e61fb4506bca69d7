/*
 * Assigns ItemDetailView's fields from views found under a source view, and unbind clears them
 * again. Its annotation marks the constructor for the UI thread. unbind works once per binding.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class ItemDetailView_ViewBinding implements Unbinder {
  private ItemDetailView target;

  @UiThread
  public ItemDetailView_ViewBinding(ItemDetailView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so the source must contain all nine views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.lnInstall = Utils.findRequiredViewAsType(source, R.id.ln_Install, "field 'lnInstall'", LinearLayout.class);
    target.btnInstall = Utils.findRequiredViewAsType(source, R.id.btnInstall, "field 'btnInstall'", Button.class);
    target.btnRemoveAds = Utils.findRequiredViewAsType(source, R.id.btnRemoveAds, "field 'btnRemoveAds'", Button.class);
    target.lnComment = Utils.findRequiredViewAsType(source, R.id.ln_Comment, "field 'lnComment'", LinearLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSendComment'", ImageButton.class);
    target.fr_Premium = Utils.findRequiredViewAsType(source, R.id.fr_Premium, "field 'fr_Premium'", FrameLayout.class);
    target.txtPremiumPrice = Utils.findRequiredViewAsType(source, R.id.txt_PremiumPrice, "field 'txtPremiumPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again.
    ItemDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so any use after unbind
    // finds null.
    target.viewPager = null;
    target.lnInstall = null;
    target.btnInstall = null;
    target.btnRemoveAds = null;
    target.lnComment = null;
    target.edtComment = null;
    target.btnSendComment = null;
    target.fr_Premium = null;
    target.txtPremiumPrice = null;
  }
}
