/*
 * Gson maps each snake_case JSON key onto the camelCase field named in its SerializedName, and the
 * class only exposes the values through getters. The download count and creation time stay strings
 * as sent. A missing key leaves its field at the default: null for objects, 0 for price.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the catalogue as the server lists it.
 */
public class Item {
    @SerializedName("item_id")
    String itemId;
    @SerializedName("item_name")
    String itemName;
    @SerializedName("type_id")
    String typeId;
    @SerializedName("category_id")
    String categoryId;
    @SerializedName("author_name")
    String authorName;
    @SerializedName("version")
    String version;
    @SerializedName("download_count")
    String downloadCount;
    /**
     * The only numeric field; as a primitive int it cannot hold a missing value, so an item
     * without a price reads as 0.
     */
    @SerializedName("price")
    int price;
    @SerializedName("thumb_url")
    String thumbUrl;
    @SerializedName("file_url")
    String fileUrl;
    @SerializedName("video_code")
    String videoCode;
    @SerializedName("create_time")
    String createTime;
    @SerializedName("description")
    String description;
    @SerializedName("new_content")
    String newContent;
    /**
     * getScreenshots returns the array exactly as stored, so it is null when the reply has no
     * screenshots key.
     */
    @SerializedName("screenshots")
    String[] screenshots;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getVersion() {
        return version;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public int getPrice() {
        return price;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getNewContent() {
        return newContent;
    }

    public String[] getScreenshots() {
        return screenshots;
    }
}
