/*
 * RecyclerView view holder base that binds its subclass's ButterKnife-annotated view fields to
 * views inside itemView at construction.
 */
package ZenleNix.View;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ViewHolderPattern extends RecyclerView.ViewHolder {
    public ViewHolderPattern(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
