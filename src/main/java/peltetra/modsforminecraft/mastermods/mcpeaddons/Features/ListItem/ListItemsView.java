package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem;

import ZenleNix.View.ViewPattern;

import android.view.View;

/**
 * View wrapper over a root view that adds nothing to ViewPattern.
 */
public class ListItemsView extends ViewPattern {

    public ListItemsView(View view) {
        super(view);
    }
}
