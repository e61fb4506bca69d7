/*
 * Binds comment rows in a recycler. Each row gets a VHCommentItem holder, and binding copies the
 * message, user name, avatar and relative time from the ItemComment at that position.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.Adapter;

import ZenleNix.View.RecycleViewAdapterPattern;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.ItemComment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

/**
 * The comments of an item; every data source entry is an ItemComment.
 */
public class CommentAdapter extends RecycleViewAdapterPattern {
    public CommentAdapter(Context context, ArrayList<Object> comments) {
        super(context, comments);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context but gives the holder the adapter's context.
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new VHCommentItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false), getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHCommentItem item = (VHCommentItem) holder;
        // Any entry that is not an ItemComment makes this cast throw.
        ItemComment comment = (ItemComment) getDataSource().get(position);
        item.setComment(comment.getCommentMessage());
        item.setUserName(comment.getUserName());
        // Glide shows default_avatar until the avatar has loaded.
        Glide.with(getContext()).load(comment.getUserAvatar()).asBitmap().placeholder(R.drawable.default_avatar).fitCenter().into(item.img_avatar);
        try {
            item.setPublishTime(comment.getDuration());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
