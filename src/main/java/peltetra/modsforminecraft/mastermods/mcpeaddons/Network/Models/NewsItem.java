/*
 * Maps one news entry from a JSON response through Gson, binding each snake_case key such as
 * news_title to a String field via @SerializedName. @Expose marks every field for a Gson instance
 * built to honor exposure rules. All values, including the id, the content id and the creation
 * time, stay raw strings; nothing is parsed or validated, and the setters overwrite without
 * checks.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {
    @SerializedName("news_id")
    @Expose
    private String newsId;
    @SerializedName("news_title")
    @Expose
    private String newsTitle;
    @SerializedName("news_thumb_url")
    @Expose
    private String newsThumbUrl;
    @SerializedName("news_content_id")
    @Expose
    private String newsContentId;
    /**
     * Kept exactly as the server sends it; no date format is parsed here, so whoever sorts or
     * shows it must read the string itself.
     */
    @SerializedName("news_create_at")
    @Expose
    private String newsCreateAt;

    /**
     * @return The newsId
     */
    public String getNewsId() {
        return newsId;
    }

    /**
     * @param newsId The news_id
     */
    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    /**
     * @return The newsTitle
     */
    public String getNewsTitle() {
        return newsTitle;
    }

    /**
     * @param newsTitle The news_title
     */
    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    /**
     * @return The newsThumbUrl
     */
    public String getNewsThumbUrl() {
        return newsThumbUrl;
    }

    /**
     * @param newsThumbUrl The news_thumb_url
     */
    public void setNewsThumbUrl(String newsThumbUrl) {
        this.newsThumbUrl = newsThumbUrl;
    }

    /**
     * @return The newsContentId
     */
    public String getNewsContentId() {
        return newsContentId;
    }

    /**
     * @param newsContentId The news_content_id
     */
    public void setNewsContentId(String newsContentId) {
        this.newsContentId = newsContentId;
    }

    /**
     * @return The newsCreateAt
     */
    public String getNewsCreateAt() {
        return newsCreateAt;
    }

    /**
     * @param newsCreateAt The news_create_at
     */
    public void setNewsCreateAt(String newsCreateAt) {
        this.newsCreateAt = newsCreateAt;
    }
}
