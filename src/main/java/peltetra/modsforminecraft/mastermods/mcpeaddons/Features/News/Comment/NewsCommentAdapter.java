/*
 * Displays news comments in a RecyclerView: each row is inflated from the comment_item layout into
 * a VHCommentItem. Each row is then filled from the NewsComment at the same position in the data
 * source kept by RecycleViewAdapterPattern. User avatars load through Glide. A separate lookup
 * finds an FUser by id in the shared Const.listUser.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.Comment;

import ZenleNix.View.RecycleViewAdapterPattern;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.Adapter.VHCommentItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.FUser;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.NewsComment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public class NewsCommentAdapter extends RecycleViewAdapterPattern {
    IVolleyService volleyService;

    public NewsCommentAdapter(Context context ,IVolleyService volleyService, ArrayList<Object> arrayList) {
        super(context,arrayList);
        this.volleyService=volleyService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item,parent,false);
        // The holder gets the adapter's context for its own use.
        return new VHCommentItem(view,getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VHCommentItem item=(VHCommentItem) holder;
        // The cast assumes every entry in the data source is a NewsComment; any other type at that
        // position throws ClassCastException during binding.
        NewsComment comment=(NewsComment) getDataSource().get(position);
        item.setComment(comment.getCommentMessage());

        // The publish time is set last, so a ParseException from it still leaves the message, user
        // name and avatar of this comment shown.
        try {
            item.setUserName(comment.getUserName());
            // The default avatar stays in the view until the image arrives, and asBitmap decodes
            // the avatar as a still bitmap, so an animated image shows a single frame.
            Glide.with(getContext()).load(comment.getUserAvatar()).asBitmap().placeholder( R.drawable.default_avatar).fitCenter().into(item.img_avatar);
            item.setPublishTime(comment.getDuration());

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * A linear scan of Const.listUser that returns the first user whose uid equals userid, or null
     * when none matches; equals is called on each stored uid, so every stored uid must be
     * non-null.
     */
    public FUser getUser(String userid){
        for(FUser user : Const.listUser){
            if(user.getUid().equals(userid)){
                return user;
            }
        }
        return null;
    }
}
