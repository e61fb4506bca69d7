package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

/**
 * Butter Knife binding for LoginActivity. The constructor looks up the toolbar, the rotate button
 * and the wheel image in the source view and wires the button to rotate(). unbind clears all of
 * them and can run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnRotateView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // By default the views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing, using the quoted description in the error
    // message.
    View view = Utils.findRequiredView(source, R.id.btnRotate, "field 'btnRotate' and method 'rotate'");
    target.btnRotate = Utils.castView(view, R.id.btnRotate, "field 'btnRotate'", Button.class);
    btnRotateView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so rapid taps call
    // rotate() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotate();
      }
    });
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnRotate = null;
    target.imgRotate = null;

    // The button view is kept separately so its listener can be detached here after the target's
    // fields are cleared.
    btnRotateView.setOnClickListener(null);
    btnRotateView = null;
  }
}
