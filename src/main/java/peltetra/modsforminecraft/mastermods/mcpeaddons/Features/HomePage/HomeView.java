/*
 * Wraps the home layout, whose list, pager and indicator HomeView_ViewBinding fills, and turns
 * taps on six category tiles into opening that category's list. The activity must be a
 * MainActivity, since a tap casts it to toggle search first.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage;

import ZenleNix.View.ViewPattern;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import me.relex.circleindicator.CircleIndicator;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.PresentationViewPager;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoListItemService;

public class HomeView extends ViewPattern {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lviewpager)
    PresentationViewPager viewPager;
    @BindView(R.id.presentIndicator)
    CircleIndicator indicator;
    IGoListItemService goListItemService;
    Activity activity;
    public HomeView(View view, Activity activity,IGoListItemService goListItemService) {
        super(view);
        this.activity = activity;
        this.goListItemService = goListItemService;
    }
    /**
     * Tiles map to type ids: add-on 1, ModPE 2, map 3, skin 4, texture 5, seed 6. The starting
     * value of 1 stays only for an id not listed in the switch.
     */
    @OnClick({R.id.lnMap, R.id.lnSkin, R.id.lnTexture, R.id.lnAddOn, R.id.lnModPE,R.id.lnSeed})
    public void OnClick(View view) {

        int typeModId = 1;
        switch (view.getId()){
            case R.id.lnAddOn:
                typeModId = 1;
                break;
            case R.id.lnModPE:
                typeModId = 2;
                break;
            case R.id.lnMap:
                typeModId = 3;
                break;
            case R.id.lnSkin:
                typeModId = 4;
                break;
            case R.id.lnTexture:
                typeModId = 5;
                break;
            case R.id.lnSeed:
                typeModId = 6;
                break;
        }
        ((MainActivity) activity).SearchToogle(0);
        // The two-argument goListItem is used here, while GroupModAdapter's more button passes a
        // load type as well.
        goListItemService.goListItem(activity,typeModId);

    }
}
