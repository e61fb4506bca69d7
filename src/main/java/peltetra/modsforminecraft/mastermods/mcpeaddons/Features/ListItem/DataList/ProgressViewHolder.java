/*
 * Holds a recycler row and its progress bar, found once by id so that binding code can reach the
 * bar directly.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.DataList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

/**
 * The row shown while the next page loads.
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public ProgressViewHolder(View view) {
        super(view);
        progressBar = view.findViewById(R.id.progress_bar);
    }
}
