package ZenleNix.View;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Holds the views of one screen; the subclass's fields are bound by its _ViewBinding.
 */
public class ViewPattern {
    public ViewPattern(View view) {
        ButterKnife.bind(this, view);
    }

    public ViewPattern(Activity activity) {
        ButterKnife.bind(this, activity);
    }
}
