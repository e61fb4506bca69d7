/*
 * Wraps one item row and exposes setters that write item data into the bound views. The image is
 * loaded with Glide; the name, author, category, version and download count are set as text; the
 * favourite star is set as a drawable. The context given at construction serves both Glide and
 * resource lookup, so it must stay valid for as long as the holder is bound.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.DataList;

import ZenleNix.View.ViewHolderPattern;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class ListItemViewHolder extends ViewHolderPattern {
    /**
     * Context passed in by the adapter, used by Glide and for loading drawables in
     * setItemFavorite.
     */
    Context context;

    @BindView(R.id.item_image)
    ImageView item_image;
    @BindView(R.id.item_name)
    TextView item_name;
    @BindView(R.id.item_author)
    TextView item_author;
    @BindView(R.id.item_category)
    TextView item_category;
    /**
     * Public so the adapter can attach its own click listener to the star.
     */
    @BindView(R.id.item_favorite)
    public ImageView item_favorite;
    @BindView(R.id.txt_download_count)
    TextView txt_download_count;
    @BindView(R.id.txt_version)
    TextView item_version;
    @BindView(R.id.item_premium)
    ImageView item_premium;

    public ListItemViewHolder(View view, Context ctn) {
        super(view);
        context = ctn;
    }

    public void setItemImage(String url) {
        // Loads the URL as a bitmap, shows the launcher icon until it arrives, and scales it to
        // fit inside item_image.
        Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.ic_launcher).fitCenter().into(item_image);
    }

    public void setItemName(String title) {
        item_name.setText(title);
    }

    public void setItemAuthor(String author) {
        item_author.setText(author);
    }

    public void setItemCategory(String category) {
        item_category.setText(category);
    }

    /**
     * Takes a drawable resource id; the adapter passes R.drawable.ic_star_checked or
     * R.drawable.ic_star.
     */
    public void setItemFavorite(int resId) {
        item_favorite.setImageDrawable(context.getResources().getDrawable(resId));
    }

    public void setTxtVersion(String ver) {
        item_version.setText(ver);
    }

    public void setDownloadCount(String count) {
        txt_download_count.setText(count);
    }

    public void setItemPremium(boolean isPremium) {
    }
}
