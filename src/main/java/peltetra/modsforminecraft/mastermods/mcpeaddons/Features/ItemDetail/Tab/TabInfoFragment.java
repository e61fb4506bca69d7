/*
 * Fills an item's info tab from currentItem, which must be set before the view is created.
 * onCreateView binds the views, injects the item, list and authentication services, and writes the
 * text fields. It then builds the screenshot pager, starts the suggested-items request and builds
 * the more-apps row from FragmentHome.MORE_APPS. The More button requests more items and opens
 * them as a list, and suggested items open through GoDetailAction with its sign-in and unlock
 * checks.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solbevan.slidingdotsplash.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.relex.circleindicator.CircleIndicator;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.GoDetailAction.GoDetailAction;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.PresentationViewPager;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.DataList.SingleModAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Activity.MoreAppsActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Model.MoreAppItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoListItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

/**
 * Info tab of an item: name, author, version, what's new, description, screenshots, suggested
 * items, more items, more apps and the social links.
 */
public class TabInfoFragment extends FragmentPattern {
    @Inject
    IItemService itemService;
    @Inject
    IGoListItemService goListItemService;
    @Inject
    IAuthenticationService authenticationService;

    /**
     * Must be non-null before onCreateView, which reads it right away.
     */
    public Item currentItem;

    @BindView(R.id.presentViewpager)
    PresentationViewPager presentationViewPager;
    @BindView(R.id.presentIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.rcSuggest)
    RecyclerView rcSuggest;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_author)
    TextView txt_author;
    @BindView(R.id.txt_version)
    TextView txt_version;
    @BindView(R.id.ln_whats_new)
    LinearLayout ln_whats_new;
    @BindView(R.id.new_content)
    TextView txt_NewContent;
    @BindView(R.id.txt_description)
    TextView txt_description;
    @BindView(R.id.btn_more_app)
    Button btnMoreApp;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.largeBannerContainer)
    LinearLayout largeBannerContainer;
    @BindView(R.id.rcMoreApp)
    RecyclerView rcMoreApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_info, container, false);
        // Binding comes first so every @BindView field is set before the text fields are filled
        // below.
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        txt_name.setText(currentItem.getItemName());
        txt_author.setText(currentItem.getAuthorName());
        txt_version.setText(currentItem.getVersion());
        txt_description.setText(currentItem.getDescription());
        txt_NewContent.setText(currentItem.getNewContent());
        // The what's-new block is hidden when the new content is empty after Utils.replaceNull,
        // and shown otherwise.
        ln_whats_new.setVisibility(Utils.replaceNull(currentItem.getNewContent()).isEmpty() ? View.GONE : View.VISIBLE);
        showScreenshots();
        loadSuggestItems();
        btnMore.setOnClickListener(v -> loadMoreItems());
        showMoreApps();
        btnMoreApp.setOnClickListener(v -> startActivity(new Intent(getActivity(), MoreAppsActivity.class)));
        return view;
    }

    void showScreenshots() {
        // A null screenshot array becomes an empty one, so the pager has zero pages and the
        // indicator shows none.
        final String[] screenshots = currentItem.getScreenshots() == null ? new String[0] : currentItem.getScreenshots();
        presentationViewPager.setAdapter(new ViewPagerAdapter() {
            @Override
            public View getItem(int position) {
                // Each page gets a new ImageView, and default_image shows until the screenshot
                // loads.
                ImageView imageView = new ImageView(getContext());
                Glide.with(getContext()).load(screenshots[position]).asBitmap().placeholder(R.drawable.default_image).fitCenter().into(imageView);
                return imageView;
            }

            @Override
            public int getCount() {
                return screenshots.length;
            }
        });
        // The indicator takes its dots from the pager, so it is attached only after the adapter is
        // set.
        circleIndicator.setViewPager(presentationViewPager);
    }

    void loadSuggestItems() {
        itemService.LoadSuggestItem(getActivity(), currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String result) {
                // The reply is parsed as an Item array and converted to a list of Object, the row
                // type SingleModAdapter takes.
                final ArrayList<Object> items = ArrayConvert.toObjectArray(JsonConvert.getArray(result, Item[].class));
                SingleModAdapter suggestAdapter = new SingleModAdapter(getContext(), items);
                suggestAdapter.setItemClickListener((v, position) ->
                        new GoDetailAction().goDetail(getActivity(), (Item) items.get(position)));
                // The suggestions scroll sideways in one row.
                rcSuggest.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rcSuggest.setAdapter(suggestAdapter);
            }

            @Override
            public void OnError(String error) {
            }
        });
    }

    /**
     * Runs only when the More button is tapped, and each tap sends a new request.
     */
    void loadMoreItems() {
        itemService.LoadMoreItem(getActivity(), currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String result) {
                goListItemService.goListItems(getActivity(), JsonConvert.getArray(result, Item[].class));
            }

            @Override
            public void OnError(String error) {
            }
        });
    }

    void showMoreApps() {
        // FragmentHome.MORE_APPS is parsed on every call with a new Gson. A null result becomes an
        // empty list, so the row is empty.
        MoreAppItem[] apps = new Gson().fromJson(FragmentHome.MORE_APPS, MoreAppItem[].class);
        rcMoreApp.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Arrays.asList wraps the parsed array rather than copying it.
        rcMoreApp.setAdapter(new SingleAppAdapter(getActivity(), apps == null ? new ArrayList<>() : Arrays.asList(apps)));
    }

    @OnClick({R.id.ic_facebook, R.id.ic_youtube})
    public void onClick(View view) {
        // Any clicked view other than the page icon is treated as the video icon.
        if (view.getId() == R.id.ic_facebook) {
            Utils.openFacebookURL(getActivity(), "https://www.facebook.com/examplepage");
        } else {
            // The video link is the watch address plus the item's video code after
            // Utils.replaceNull.
            Utils.openYouTubeURL(getActivity(), "https://www.youtube.com/watch?v=" + Utils.replaceNull(currentItem.getVideoCode()));
        }
    }
}
