/*
 * Connects the view fields and click handling of TabInfoFragment to an inflated layout, and undoes
 * that connection in unbind. The constructor looks up thirteen views by id, each required and cast
 * to its field's type, and wires the ic_facebook and ic_youtube icons to the fragment's onClick
 * through a debouncing listener. unbind clears those fields and both listeners so the fragment no
 * longer holds the old view tree, and it may run only once per binding.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.PresentationViewPager;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class TabInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which sets it to null to mark the binding as cleared.
   */
  private TabInfoFragment target;

  /**
   * Holds the ic_facebook view so that unbind can remove its click listener.
   */
  private View view2131296478;

  /**
   * Holds the ic_youtube view so that unbind can remove its click listener.
   */
  private View view2131296481;

  @UiThread
  public TabInfoFragment_ViewBinding(final TabInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the given field name appears in the message.
    target.presentationViewPager = Utils.findRequiredViewAsType(source, R.id.presentViewpager, "field 'presentationViewPager'", PresentationViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.presentIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.rcSuggest = Utils.findRequiredViewAsType(source, R.id.rcSuggest, "field 'rcSuggest'", RecyclerView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_author = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txt_author'", TextView.class);
    target.txt_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txt_version'", TextView.class);
    target.ln_whats_new = Utils.findRequiredViewAsType(source, R.id.ln_whats_new, "field 'ln_whats_new'", LinearLayout.class);
    target.txt_NewContent = Utils.findRequiredViewAsType(source, R.id.new_content, "field 'txt_NewContent'", TextView.class);
    target.txt_description = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txt_description'", TextView.class);
    target.btnMoreApp = Utils.findRequiredViewAsType(source, R.id.btn_more_app, "field 'btnMoreApp'", Button.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
    target.largeBannerContainer = Utils.findRequiredViewAsType(source, R.id.largeBannerContainer, "field 'largeBannerContainer'", LinearLayout.class);
    target.rcMoreApp = Utils.findRequiredViewAsType(source, R.id.rcMoreApp, "field 'rcMoreApp'", RecyclerView.class);
    // Only the view is needed here, so findRequiredView does no cast, and the label names the
    // handler method for the error message.
    view = Utils.findRequiredView(source, R.id.ic_facebook, "method 'onClick'");
    view2131296478 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons call the same target.onClick and pass in the view that was clicked.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_youtube, "method 'onClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabInfoFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's target is cleared first, so this binder keeps no link to the fragment once
    // unbind has run.
    this.target = null;

    // Clearing the fields lets the old views be released while the fragment object lives on.
    target.presentationViewPager = null;
    target.circleIndicator = null;
    target.rcSuggest = null;
    target.txt_name = null;
    target.txt_author = null;
    target.txt_version = null;
    target.ln_whats_new = null;
    target.txt_NewContent = null;
    target.txt_description = null;
    target.btnMoreApp = null;
    target.btnMore = null;
    target.largeBannerContainer = null;
    target.rcMoreApp = null;

    // Removing the listeners drops their references to the fragment, which the views would
    // otherwise keep alive.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
