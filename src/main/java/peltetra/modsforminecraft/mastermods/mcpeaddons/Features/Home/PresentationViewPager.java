package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the home news and of an item's screenshots.
 */
public class PresentationViewPager extends ViewPager {
    public PresentationViewPager(Context context) {
        super(context);
    }

    public PresentationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
