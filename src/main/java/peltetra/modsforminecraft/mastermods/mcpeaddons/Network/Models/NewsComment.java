package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a news.
 */
public class NewsComment {
    @SerializedName("message")
    String commentMessage;
    @SerializedName("create_time")
    String duration;
    @SerializedName("user_name")
    String userName;
    @SerializedName("user_avatar")
    String userAvatar;

    public String getCommentMessage() {
        return commentMessage;
    }

    public String getDuration() {
        return duration;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
