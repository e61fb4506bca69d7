/*
 * Single mod entry with a thumbnail URL and a download count, which Gson maps from the JSON keys
 * thumb_url and download_count.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.DataList;

import ZenleNix.View.GroupRecycler.SingleItem;

import com.google.gson.annotations.SerializedName;

public class ModItem extends SingleItem {
    @SerializedName("thumb_url")
    String ThumbnailUrl;
    @SerializedName("download_count")
    long DownloadCount;
    /**
     * Leaves the thumbnail URL null and the download count 0.
     */
    public ModItem(String itemName) {
        super(itemName);

    }

    public ModItem(String itemName, String thumbnailUrl,long downloadCount) {
        super(itemName);
        ThumbnailUrl = thumbnailUrl;
        DownloadCount = downloadCount;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        ThumbnailUrl = thumbnailUrl;
    }

    public long getDownloadCount() {
        return DownloadCount;
    }

    public void setDownloadCount(long downloadCount) {
        DownloadCount = downloadCount;
    }

}
