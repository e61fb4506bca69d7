/*
 * Wires a QuestionFragment's fab_question button to its onClick method, and removes that wiring on
 * unbind.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class QuestionFragment_ViewBinding implements Unbinder {
    private QuestionFragment target;

    private View fabQuestionView;

    @UiThread
    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.fab_question, "method 'onClick'");
        // The view is kept so that unbind can remove its click listener.
        fabQuestionView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    public void unbind() {
        // A second unbind throws; the first one clears the listener so the view no longer holds
        // the fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            fabQuestionView.setOnClickListener(null);
            fabQuestionView = null;
        }
    }
}
