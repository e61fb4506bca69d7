/*
 * Shows the detail screen for one item. onCreateView injects the services, binds the views through
 * ItemDetailView and wires the buttons. When currentItem was set beforehand, it builds the info
 * and comment tabs in a ViewPager through processPremium and setUpTab. It counts opened detail
 * screens in SharedPreference and shows the shared interstitial ad on every AD_RATE-th view for
 * users who are not premium. Install runs behind the storage permission, and purchases go through
 * the billing service. The fragment stays registered on EventBus from view creation until
 * onDetach, and a "Buy Success" message rebuilds the tabs.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.View.FragmentPattern;
import ZenleNix.View.ViewPagerAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.Constant;
import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab.TabCommentFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab.TabInfoFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Helper.PermissionHelper;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Helper.PermissionType;
import peltetra.modsforminecraft.mastermods.mcpeaddons.ImportItem.Install;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.SharedPreference;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class FragmentItemDetail extends FragmentPattern {

    /**
     * Built fresh on every onCreateView, so its views belong to the layout most recently inflated.
     */
    ItemDetailView itemDetailView;
    public ViewPagerAdapter viewPagerAdapter;
    String[] TabTitle;
    /**
     * The caller must assign this before the view is created; when it is null, onCreateView
     * restarts the main activity and builds no tabs.
     */
    public Item currentItem;
    /**
     * Assigned by setUpTab; the send-comment button forwards its clicks to this tab's comment
     * action, so setUpTab has to have run first.
     */
    TabCommentFragment tabCommentFragment;

    /**
     * Reads and writes the stored count of opened detail screens that paces the interstitial ad.
     */
    SharedPreference sharedPreference = new SharedPreference();

    /**
     * Filled by the app's component at the start of onCreateView, before any button below can be
     * clicked.
     */
    @Inject
    IItemService itemService;
    @Inject
    IInAppBillingService inAppBillingService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        itemDetailView = new ItemDetailView(view);
        prepareUI();
        if (currentItem == null) {
            MainActivity.restartActivity(getActivity());
        } else {
            processPremium();
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_action_back));
        // The check uses the count from before this visit. With AD_RATE 3, stored counts 0, 3 and
        // 6 show the ad when it is loaded and the user is not premium, and each visit then saves
        // the count plus one. AD_RATE must parse to a nonzero integer because it is the divisor.
        int viewCount = sharedPreference.getViewCount(getContext());
        if (viewCount % (Integer.valueOf(FragmentHome.AD_RATE)) == 0 && MainActivity.mInterstitialAd.isLoaded()) {
            if(!MainActivity.isPremium){
                MainActivity.mInterstitialAd.show();
            }
        }
        viewCount++;
        sharedPreference.saveViewCount(getContext(), viewCount);
        // Registration here is balanced by the unregister in onDetach. The view is created again
        // when the user comes back to this screen, and then the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_action_back));
    }

    /**
     * Starts with both the install row and the premium frame hidden, and setUpTab later reveals
     * one of them. The premium frame and the remove-ads button both start the same purchase.
     */
    void prepareUI() {
        itemDetailView.lnInstall.setVisibility(View.GONE);
        itemDetailView.fr_Premium.setVisibility(View.GONE);
        itemDetailView.btnSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabCommentFragment.getCommentAction().onClick(v);
            }
        });
        itemDetailView.fr_Premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnlockPremium();
            }
        });
        itemDetailView.btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallItemAction();
            }
        });
        itemDetailView.btnRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnlockPremium();
            }
        });
    }

    /**
     * Exactly one of the install row or the premium frame is left visible. The title array has
     * four entries for the two pages, the info and comment tabs.
     */
    public void setUpTab(boolean isNotPremium) {

         // Both branches build the same titles and the same pair of tab fragments, each given
         // currentItem; only the visible row differs. Every call makes new fragments and a new
         // adapter and replaces tabCommentFragment.
         if (isNotPremium) {
            itemDetailView.lnInstall.setVisibility(View.VISIBLE);
            itemDetailView.fr_Premium.setVisibility(View.GONE);
            String[] title = {getResources().getString(R.string.tab_detail), "youtube", "facebook", "review"};
            TabInfoFragment tabInfoFragment = new TabInfoFragment();
            tabInfoFragment.currentItem = this.currentItem;
            tabCommentFragment = new TabCommentFragment();
            tabCommentFragment.currentItem = this.currentItem;
            FragmentPattern[] frags = {tabInfoFragment, tabCommentFragment};
            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), title, frags);
        } else {
            itemDetailView.fr_Premium.setVisibility(View.VISIBLE);
            itemDetailView.lnInstall.setVisibility(View.GONE);
            String[] title = {getResources().getString(R.string.tab_detail), "youtube", "facebook", "review"};
            TabInfoFragment tabInfoFragment = new TabInfoFragment();
            tabInfoFragment.currentItem = this.currentItem;
            tabCommentFragment = new TabCommentFragment();
            tabCommentFragment.currentItem = this.currentItem;
            FragmentPattern[] frags = {tabInfoFragment, tabCommentFragment};
            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), title, frags);
        }
        // Setting the new adapter is what shows the rebuilt tabs; the page listener added next has
        // empty callbacks.
        itemDetailView.viewPager.setAdapter(viewPagerAdapter);
        itemDetailView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only the premium branch changes the layout. Afterwards the tabs are built with
     * setUpTab(true) in both cases, which leaves the install row visible.
     */
    public void processPremium() {

        if (MainActivity.isPremium) {
            itemDetailView.btnRemoveAds.setVisibility(View.GONE);
            // The bottom margin is turned from dips into pixels with rounding: at density 2.0, 50
            // × 2.0 + 0.5 = 100.5, which truncates to 100 px; at 1.5 it gives 75.5 and so 75 px.
            int margin_dp = 50/* margin in dips*/;
            int margin_px = (int) (margin_dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
            // The ViewPager's parent must give it margin-aware layout params, or this cast throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemDetailView.viewPager.getLayoutParams();
            mlp.setMargins(0, 0, 0, margin_px);
        } else {
            itemDetailView.btnRemoveAds.setVisibility(View.GONE);
        }
        setUpTab(true);
    }

    /**
     * The install steps run in the callback given to the storage permission helper, and that
     * helper is kept in MainActivity's list. _This is the fragment, and the callback uses it to
     * reach the activity.
     */
    void InstallItemAction() {
        FragmentItemDetail _This = this;
        MainActivity.mPermissionHelpers.add(PermissionHelper.permissionHelper(PermissionType.STORAGE, getActivity(), () -> {
            // Each folder is made only when it is not already a directory, the games folder before
            // the app's own folder.
            File minecraftFolder = new File(Constant.GAMES_DIR);
            if (!minecraftFolder.isDirectory()) {
                minecraftFolder.mkdir();
            }
            File patmobFolder = new File(Constant.PELLEVO_MINECRAFT_DIR);
            if (!patmobFolder.isDirectory()) {
                patmobFolder.mkdir();
            }
            // Without Minecraft the user gets an install dialog. Otherwise the old data in the app
            // folder is cleared before the new install starts, and then the download is reported
            // with callbacks that ignore both success and error.
            if (Utils.checkInstallMC(mActivity)) {
                File folder = new File(Constant.PELLEVO_MINECRAFT_DIR);
                Utils.deleteOldData(folder);
                Install install = new Install(mActivity, currentItem);
                install.beginInstallation();
                itemService.SetDownloadCount(_This.getActivity(), currentItem, new NetworkAsyncListener() {
                    @Override
                    public void OnSuccess(String data) {

                    }

                    @Override
                    public void OnError(String error) {

                    }
                });
            } else {
                Utils.dialogInstallMC(_This.getActivity());
            }
        }));
    }

    /**
     * Asks the billing processor to buy the product id "premium" from the current activity.
     */
    void UnlockPremium() {
        inAppBillingService.getBillingProcessor(getActivity()).purchase(getActivity(), "premium");
    }

    /**
     * EventBus picks the subscriber by the posted event's type, so map payloads arrive here and
     * are ignored.
     */
    @Subscribe
    public void onMessageEvent(HashMap<String, Integer> payloadReceive) {

    }

    @Subscribe
    public void onMessageEvent(String payloadReceive) {
        // Only this exact string reacts, and any other String is ignored. Rebuilding replaces the
        // tab fragments and the adapter.
        if (payloadReceive.equals("Buy Success")) {
            setUpTab(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
