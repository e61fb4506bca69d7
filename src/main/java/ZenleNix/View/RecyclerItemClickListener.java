package ZenleNix.View;

import android.view.View;

/**
 * Holds the row click callback of the recycler adapters.
 */
public class RecyclerItemClickListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
