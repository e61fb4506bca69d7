/*
 * Puts SingleItem titles into the rows of an inner list and passes row clicks to one optional
 * listener. GroupAdapter uses that listener to add the group position to each click.
 */
package co.pellevo.zenlenix.View.GroupRecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.pellevo.zenlenix.R;
import ZenleNix.View.GroupRecycler.SingleViewHolder;
import ZenleNix.View.RecycleViewAdapterPattern;
import ZenleNix.View.RecyclerItemClickListener;

import java.util.ArrayList;

public class SingleAdapter extends RecycleViewAdapterPattern {
    public RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public SingleAdapter(Context mContext, ArrayList<Object> mDataSource) {
        super(mContext, mDataSource);
    }

    public void setItemClickListener(RecyclerItemClickListener.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout parameters come from defaults.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_default,null);
        return new SingleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SingleViewHolder singleViewHolder = (SingleViewHolder) holder;
        // A click handler is attached only if a listener is already set when the row is bound;
        // rows bound earlier get none.
        if(onItemClickListener != null){
            singleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when the row was bound.
                    onItemClickListener.onItemClick(view,position);
                }
            });
        }

        // Each data source entry must be a SingleItem for this cast to succeed.
        singleViewHolder.title.setText(((SingleItem) getDataSource().get(position)).getTitle());
    }
}
