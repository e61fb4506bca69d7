/*
 * Callback that loads the picture for the page at a position into an ImageView.
 */
package com.solbevan.slidingdotsplash;

import android.widget.ImageView;

public interface OnSetImageListener {

    void setImage(ImageView imageView, int position);
}
