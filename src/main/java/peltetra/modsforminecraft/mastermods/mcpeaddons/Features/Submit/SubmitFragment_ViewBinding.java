/*
 * Connects SubmitFragment's btnSubmit to its onClick method and disconnects it again. The
 * constructor looks the button up in the inflated view, failing if it is absent, and installs a
 * debouncing listener that forwards to target.onClick. unbind clears the target, removes the
 * listener and drops the stored view, and it throws if called a second time.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class SubmitFragment_ViewBinding implements Unbinder {
  private SubmitFragment target;

  /**
   * Kept so that unbind can remove the listener from the same button.
   */
  private View view2131296340;

  @UiThread
  public SubmitFragment_ViewBinding(final SubmitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view2131296340 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
