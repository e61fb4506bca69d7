/*
 * Group row data that adds a mod type id and an optional feature banner to a header title and its
 * items; GroupModAdapter reads all of them.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.DataList;

import ZenleNix.View.GroupRecycler.GroupItem;

import co.pellevo.zenlenix.Dialog.FeatureBanner;

import java.util.ArrayList;

public class ModGroup extends GroupItem {
    public int modTypeId;

    public FeatureBanner getFeatureBanner() {
        return featureBanner;
    }

    public void setFeatureBanner(FeatureBanner featureBanner) {
        this.featureBanner = featureBanner;
    }

    /**
     * Null until set with setFeatureBanner, and GroupModAdapter skips the banner load when it is
     * null.
     */
    public FeatureBanner featureBanner;
    public int getModTypeId() {
        return modTypeId;
    }

    public void setModTypeId(int modTypeId) {
        this.modTypeId = modTypeId;
    }

    public ModGroup(String headerTitle, ArrayList<Object> listSingleItem, int modTypeId) {
        super(headerTitle, listSingleItem);
        this.modTypeId = modTypeId;
    }
}
