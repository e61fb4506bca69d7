/*
 * Binds ManageFragment's two remove buttons. The constructor looks up each required view in source
 * and attaches a debouncing listener that calls removeAddons() or removeTextures(). unbind()
 * detaches both listeners and drops the references.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ManageItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  private View btnRemoveAddons;

  private View btnRemoveTextures;

  @UiThread
  public ManageFragment_ViewBinding(final ManageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btnRemoveAddons, "method 'removeAddons'");
    btnRemoveAddons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeAddons();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemoveTextures, "method 'removeTextures'");
    btnRemoveTextures = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeTextures();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnRemoveAddons.setOnClickListener(null);
    btnRemoveAddons = null;
    btnRemoveTextures.setOnClickListener(null);
    btnRemoveTextures = null;
  }
}
