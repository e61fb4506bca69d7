/*
 * Holds one item's title, which Gson reads from and writes to the JSON key item_name.
 */
package ZenleNix.View.GroupRecycler;

import com.google.gson.annotations.SerializedName;

public class SingleItem {

    @SerializedName("item_name")
    String Title;



    public SingleItem(String title) {
        Title = title;
    }



    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }


}
