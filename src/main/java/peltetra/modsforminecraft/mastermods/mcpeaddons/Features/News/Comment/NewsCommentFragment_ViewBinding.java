/*
 * Connects NewsCommentFragment to its layout: the constructor finds rcComment and edtComment in
 * the root view and stores them on the fragment, then wires the send button to sendComment. unbind
 * undoes all of this and can run only once.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.Comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class NewsCommentFragment_ViewBinding implements Unbinder {
  private NewsCommentFragment target;

  private View btnSendComment;

  @UiThread
  public NewsCommentFragment_ViewBinding(final NewsCommentFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type; the quoted text names the field
    // in that error.
    target.rcComment = Utils.findRequiredViewAsType(source, R.id.rcComment, "field 'rcComment'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSendComment, "method 'sendComment'");
    btnSendComment = view;
    // The debouncing listener ignores further clicks until its reset has been posted, so a quick
    // double tap calls sendComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcComment = null;
    target.edtComment = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    btnSendComment.setOnClickListener(null);
    btnSendComment = null;
  }
}
