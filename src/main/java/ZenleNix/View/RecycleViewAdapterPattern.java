/*
 * Base adapter that keeps a context and a row list. Subclasses create and bind the holders, while
 * this class counts the rows.
 */
package ZenleNix.View;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list of objects; one row each.
 */
public abstract class RecycleViewAdapterPattern extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Object> dataSource;

    public RecycleViewAdapterPattern(Context context, ArrayList<Object> dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the stored list itself, so the caller must call a notify method before a direct edit
     * to it shows up.
     */
    public ArrayList<Object> getDataSource() {
        return dataSource;
    }

    /**
     * Replaces the rows and redraws the list.
     */
    public void setDataSource(ArrayList<Object> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null data source counts as zero rows, so the adapter can be built before any data
        // arrives.
        return dataSource == null ? 0 : dataSource.size();
    }
}
