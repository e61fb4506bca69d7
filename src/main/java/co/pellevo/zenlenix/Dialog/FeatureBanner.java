/*
 * Holds the image URL of one group's banner.
 */
package co.pellevo.zenlenix.Dialog;

/**
 * A group's banner image.
 */
public class FeatureBanner {
    String url;

    public FeatureBanner(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
