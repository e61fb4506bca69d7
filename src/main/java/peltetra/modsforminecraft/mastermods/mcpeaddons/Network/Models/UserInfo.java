/*
 * Holds one user's record as Gson fills it from the JSON keys user_id, user_name, user_avatar and
 * user_coin, and hands each value back unchanged.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

import com.google.gson.annotations.SerializedName;

/**
 * A user and their coins as the server keeps them.
 */
public class UserInfo {
    @SerializedName("user_id")
    String userId;
    @SerializedName("user_name")
    String userName;
    @SerializedName("user_avatar")
    String userAvatar;
    /**
     * The coin count stays a string such as "1000" and must be parsed before any arithmetic.
     */
    @SerializedName("user_coin")
    String userCoin;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserCoin() {
        return userCoin;
    }
}
