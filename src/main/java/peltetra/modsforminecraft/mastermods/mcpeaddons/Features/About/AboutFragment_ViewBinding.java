/*
 * ButterKnife binding for AboutFragment: the constructor finds the five icon views in the source
 * view and gives each a DebouncingOnClickListener that forwards to target.onClick, and unbind
 * removes those listeners and drops every reference. Each view is kept in a field only so unbind
 * can clear its listener later. A binding is built once per inflated view and may be unbound only
 * once.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.About;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View view2131296478;

  private View view2131296481;

  private View view2131296480;

  private View view2131296479;

  private View view2131296477;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.ic_facebook, "method 'onClick'");
    view2131296478 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same onClick, which tells the icons apart by view id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_youtube, "method 'onClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_twitter, "method 'onClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_translate, "method 'onClick'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_email, "method 'onClick'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first so that a second unbind fails here with a clear message instead of a
    // NullPointerException on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds the fragment, so clearing it stops the view from keeping the
    // fragment reachable.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
  }
}
