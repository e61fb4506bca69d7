/*
 * Carries three strings mapped by Gson from the keys nation_name, resource_meaning and user_name,
 * with one plain getter and setter per field. Values are never validated, and a key missing from
 * the JSON leaves its field null.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardInfo {
    @Expose
    @SerializedName("nation_name")
    private String nationName;
    @Expose
    @SerializedName("resource_meaning")
    private String resourceMeaning;
    @Expose
    @SerializedName("user_name")
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getResourceMeaning() {
        return resourceMeaning;
    }

    public void setResourceMeaning(String resourceMeaning) {
        this.resourceMeaning = resourceMeaning;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }
}
