/*
 * Gson fills these fields from the JSON keys icon, name and packageName, with the icon value going
 * into img. The getters only read the values back.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the other apps listed by more apps.
 */
public class MoreAppItem {
    @SerializedName("icon")
    String img;
    @SerializedName("name")
    String name;
    @SerializedName("packageName")
    String packageName;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
