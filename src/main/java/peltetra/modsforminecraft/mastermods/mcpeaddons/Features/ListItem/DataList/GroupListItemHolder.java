/*
 * Holds one group row, made of a title and a nested RecyclerView bound by annotation. The
 * constructor adds a vertical divider drawn with the decoration drawable to the nested list, once
 * per holder rather than once per bind.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.DataList;

import ZenleNix.View.ViewHolderPattern;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class GroupListItemHolder extends ViewHolderPattern {

    public GroupListItemHolder(View view) {
        super(view);
        RecyclerView.ItemDecoration dividerItemDecoration;
        dividerItemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        Drawable verticalDecorator = view.getContext().getResources().getDrawable(R.drawable.decoration);
        ((DividerItemDecoration) dividerItemDecoration).setDrawable(verticalDecorator);
        // This uses the bound recyclerView inside the constructor, so the field must already be
        // set by super(view).
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @BindView(R.id.groupTitle)
    public TextView title;

    @BindView(R.id.groupRecyclerView)
    public RecyclerView recyclerView;
}
