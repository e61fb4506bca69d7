/*
 * Holds the image, title and rating views of one inner row, found by the ids in the BindView
 * annotations; SingleAdapter creates it for each inner row and sets only the title.
 */
package ZenleNix.View.GroupRecycler;

import ZenleNix.View.ViewHolderPattern;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import co.pellevo.zenlenix.R;

/**
 * Holder for one inner item row; fields are filled by SingleViewHolder_ViewBinding.
 */
public class SingleViewHolder extends ViewHolderPattern {
    @BindView(R.id.itemImage)
    public ImageView itemImage;

    @BindView(R.id.tvTitle)
    public TextView title;

    @BindView(R.id.rating)
    public RatingBar ratingBar;

    public SingleViewHolder(View itemView) {
        super(itemView);
    }
}
