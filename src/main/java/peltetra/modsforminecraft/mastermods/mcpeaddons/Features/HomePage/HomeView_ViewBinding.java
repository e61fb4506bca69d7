/*
 * Butter Knife binding that finds HomeView's list, pager and indicator by id and wires the six
 * category tiles to HomeView.OnClick. Each tile gets a DebouncingOnClickListener, which drops a
 * second tap that comes before the main thread re-enables clicks, so a fast double tap opens one
 * list. References to the six tiles are kept so unbind can remove their listeners and let go of
 * the HomeView.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.PresentationViewPager;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class HomeView_ViewBinding implements Unbinder {
  private HomeView target;

  /**
   * Kept only so unbind can detach the listener; the other five tile fields work the same way.
   */
  private View lnMapView;

  private View lnSkinView;

  private View lnTextureView;

  private View lnAddOnView;

  private View lnModPEView;

  private View lnSeedView;

  @UiThread
  public HomeView_ViewBinding(final HomeView target, View source) {
    this.target = target;

    // One local holds each tile in turn as it is looked up and wired.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.lviewpager, "field 'viewPager'", PresentationViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.presentIndicator, "field 'indicator'", CircleIndicator.class);
    // The description names the method, so a missing tile id fails at bind time with an error that
    // points at OnClick.
    view = Utils.findRequiredView(source, R.id.lnMap, "method 'OnClick'");
    lnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSkin, "method 'OnClick'");
    lnSkinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnTexture, "method 'OnClick'");
    lnTextureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnAddOn, "method 'OnClick'");
    lnAddOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnModPE, "method 'OnClick'");
    lnModPEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnSeed, "method 'OnClick'");
    lnSeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of trying to detach the listeners
    // again.
    HomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;
    target.indicator = null;

    // Removing each listener drops the only link from the tile to HomeView, so the views no longer
    // keep it alive.
    lnMapView.setOnClickListener(null);
    lnMapView = null;
    lnSkinView.setOnClickListener(null);
    lnSkinView = null;
    lnTextureView.setOnClickListener(null);
    lnTextureView = null;
    lnAddOnView.setOnClickListener(null);
    lnAddOnView = null;
    lnModPEView.setOnClickListener(null);
    lnModPEView = null;
    lnSeedView.setOnClickListener(null);
    lnSeedView = null;
  }
}
