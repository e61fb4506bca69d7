/*
 * Holds one news row's thumbnail, title and category views, and loads the thumbnail image from a
 * URL.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDataList;

import ZenleNix.View.ViewHolderPattern;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class NewsViewHolder extends ViewHolderPattern {
    @BindView(R.id.thumbnail)
    public ImageView thumbnailImage;

    @BindView(R.id.news_title)
    public TextView news_title;

    @BindView(R.id.news_category)
    public TextView news_category;

    public NewsViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Glide loads imageUrl as a still bitmap and shows the bg_about drawable until it arrives,
     * then scales it to fit inside thumbnailImage while keeping its aspect ratio.
     */
    public void setItemImage(Context con, String imageUrl) {
        Glide
                .with(con)
                .load(imageUrl)
                .asBitmap()
                .placeholder(R.drawable.bg_about)
                .fitCenter()
                .into(thumbnailImage);
    }
}
