/*
 * Callback for a tap on a pager page, given its view and position.
 */
package com.solbevan.slidingdotsplash;

import android.view.View;

public interface OnItemClickListener {

    void onPagerItemClick(View view, int position);
}
