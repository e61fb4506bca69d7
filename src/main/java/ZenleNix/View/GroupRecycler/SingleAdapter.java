/*
 * Shows one group's items as rows of title text and reports a tap on a row to an optional
 * listener, with that row's position. GroupAdapter creates one of these per group and sets the
 * listener before the list is attached.
 */
package ZenleNix.View.GroupRecycler;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.RecycleViewAdapterPattern;
import ZenleNix.View.RecyclerItemClickListener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class SingleAdapter extends RecycleViewAdapterPattern {
    public RecyclerItemClickListener.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener extends RecyclerItemClickListener.OnItemClickListener {
    }

    public SingleAdapter(Context context, ArrayList<Object> objectArrayList) {
        super(context, objectArrayList);
    }


    public void setItemClickListener(RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.single_item_default, null);

        return new SingleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SingleViewHolder singleViewHolder = (SingleViewHolder) holder;
            // The listener is checked at bind time, so if it is set after a row is bound, that row
            // gets no click handler until it is bound again.
            if (onItemClickListener!=null){
                singleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This position was captured at this bind, so it can differ from the row's
                        // current position if items move without a rebind.
                        onItemClickListener.onItemClick(view, position);
                    }
                });
            }

        // Each entry in the data source is read as a SingleItem, and position picks the title to
        // show.
        ArrayList<SingleItem> singleItems = ArrayConvert.toArrayList(getDataSource());
        singleViewHolder.title.setText(singleItems.get(position).getTitle());
    }
}
