/*
 * Maps a record with the keys item_id, user_id, bought_datetime and sm_id from JSON through Gson
 * into four String fields, each with a plain getter and setter. Nothing converts or checks the
 * values, so the ids and the timestamp stay as the server sent them, and a missing key leaves its
 * field null.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreManager {
    @Expose
    @SerializedName("item_id")
    private String itemId;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("bought_datetime")
    private String boughtDatetime;
    @Expose
    @SerializedName("sm_id")
    private String smId;

    public String getSmId() {
        return smId;
    }

    public void setSmId(String smId) {
        this.smId = smId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBoughtDatetime() {
        return boughtDatetime;
    }

    public void setBoughtDatetime(String boughtDatetime) {
        this.boughtDatetime = boughtDatetime;
    }
}
