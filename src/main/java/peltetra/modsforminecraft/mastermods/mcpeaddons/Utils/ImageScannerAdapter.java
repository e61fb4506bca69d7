/*
 * Keeps a context so that a saved file path can be passed to the media scanner.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a saved image show in the gallery.
 */
public class ImageScannerAdapter {
    private final Context context;

    public ImageScannerAdapter(Context context) {
        this.context = context;
    }

    public void scanImage(String path) {
        // No MIME types and no completion callback are given, so the caller hears nothing when the
        // scan ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
