/*
 * Builds the home screen from several independent loads started in onCreateView.
 * initializeDefaultData first fills the shared category and item-type tables, setConfig and
 * fetchConfig then load Remote Config values, and two network tasks fetch the hot items and the
 * newest news. The hot items flow from items through filterData into six per-type lists, and
 * loadHotList turns them into one titled group per item type in a GroupAdapter. A shared Timer
 * turns the news pager and is cancelled in onStop. A launch counter in shared preferences drives a
 * rate prompt, and checkVersion reloads the hot items when the server's data version grows.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage;

import ZenleNix.Process.NetworkAsyncTask;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;
import ZenleNix.View.GroupRecycler.GroupAdapter;
import ZenleNix.View.GroupRecycler.GroupItem;
import ZenleNix.View.GroupRecycler.GroupOnItemClickListener;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.GoDetailAction.GoDetailAction;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.Adapter.NewsPagerAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.DataList.GroupModAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.DataList.ModGroup;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Storage.Storage;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Storage.StorageConstant;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.MyStringRequest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.API.Api;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Category;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.ItemType;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.NewsItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement.GoItemDetail;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoListItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.SharedPreference;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

/**
 * The inherited mActivity is used as the context for every network task and preference call in
 * this fragment.
 */
public class FragmentHome extends FragmentPattern {
    final static String TAG = "Fragment Test";

    /**
     * Injected at the start of onCreateView, before HomeView and GroupModAdapter are handed this
     * service, so it must not be read before then.
     */
    @Inject
    public IGoListItemService goListItemService;

    /**
     * Supplies the Volley request queue that checkVersion sends its request through and whose
     * cache it clears.
     */
    @Inject
    public IVolleyService volleyService;

    HomeView homeView;
    /**
     * Static, so it is shared by every instance; each loadHotList replaces it, and the click
     * listener always reads the latest adapter.
     */
    public static GroupAdapter groupAdapter;
    /**
     * The groups shown in the list; loadHotList clears and rebuilds this list on every call.
     */
    ArrayList<ModGroup> groupItemArrayList;
    GoItemDetail goItemDetail;

    Thread thread;

    SharedPreference sharedPreference = new SharedPreference();
    FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * Start values that stay in effect until the first successful fetchConfig overwrites them.
     * VERSION_CODE must stay a decimal integer string because checkCodeVersion parses it.
     */
    public static String AD_RATE = "1", VERSION_CODE = "50", AD_ENABLEDBANNER = "1", AD_ENABLEDNATIVE = "0", MORE_APPS = "";

    /**
     * Counter for the news pager; the page shown is i modulo the news count, so with 3 news items
     * i = 1, 2, 3, 4 shows pages 1, 2, 0, 1.
     */
    int i = 0;
    /**
     * Made once per instance; stopAnimation cancels it and sets it to null, and getHotNews
     * schedules nothing while it is null.
     */
    Timer t = new Timer();
    ArrayList<NewsItem> listHotNews = new ArrayList<>();

    private ProgressDialog progressBarHotItems;
    /**
     * Filled in onCreateView and used to build the store link in both the update dialog and the
     * rate dialog.
     */
    private String PACKAGE_NAME;
    ProgressDialog mProgressDialog;
    int categoryCount = 6;
    FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        ((MainActivity) getContext()).settingUI();

        // homeView owns the pager, the indicator and the recycler that the network callbacks fill
        // later.
        homeView = new HomeView(view, getActivity(), goListItemService);
        // The listener added on every onCreateView is removed again in onDestroyView.
        backStackListener = getListener();
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        groupItemArrayList = new ArrayList<>();
        PACKAGE_NAME = getActivity().getPackageName();

        // Order matters: the type table must exist before the hot-items response reaches
        // loadHotList, the defaults before the fetch, and the progress dialog before the loads
        // whose callbacks dismiss it.
        initializeDefaultData();
        // Counts this view creation towards the rate prompt.
        checkNumOpen();
        setConfig();
        fetchConfig();
        loadProgressDialog();
        getHotData();
        getHotNews();
        checkVersion();



        return view;
    }

    private void loadProgressDialog() {
        // The dialog stored here is closed by getHotData on a parse error, or closed and cleared
        // by loadHotList.
        mProgressDialog = Utils.simpleProgressDialog(getContext());
    }

    /**
     * Stays null until a hot-items response is parsed; getHotData and loadHotData replace it and
     * filterData reads it.
     */
    Item[] items;

    /**
     * Loads the hot items once, splits them by type, and then builds the grouped list. If parsing
     * fails, the progress dialog is closed and the user is told that the server could not be read.
     */
    void getHotData() {
        // The anonymous task provides the URL, an empty parameter map and the response handler.
        NetworkAsyncTask networkAsyncTask = new NetworkAsyncTask(mActivity) {
            @Override
            public void Response(String data) {
                try {
                    // The catch below also receives any exception thrown by filterData or
                    // loadHotList, not only parse errors.
                    items = JsonConvert.getArray(data, Item[].class);
                    filterData();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mProgressDialog != null) mProgressDialog.dismiss();
                    Toast.makeText(mActivity, R.string.failed_to_connect, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public Map<String, String> getListParams() {
                return new HashMap<>();
            }

            @Override
            public String getAPI_URL() {
                // The same endpoint that loadHotData calls.
                return "https://addons-api.example/mine-craft-sv/index.php/MainHome/get_hot_items_home";
            }
        };

        networkAsyncTask.setHttpMethod(Request.Method.GET);
        networkAsyncTask.execute();
    }
    /**
     * Fills the news pager with the server's newest news; the timer then turns its pages every
     * five seconds until stopAnimation.
     */
    void getHotNews() {
        NetworkAsyncTask networkAsyncTask = new NetworkAsyncTask(mActivity) {
            @Override
            public void Response(String data) {
                // Clearing the list first means a failed parse leaves it empty, so the pager gets
                // an empty adapter and no timer is scheduled.
                listHotNews.clear();
                try {
                    listHotNews.addAll(Arrays.asList(JsonConvert.getArray(data, NewsItem[].class)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A new adapter is made on every response, and the indicator is bound to the pager
                // again.
                homeView.viewPager.setAdapter(new NewsPagerAdapter(getActivity(), listHotNews));
                homeView.indicator.setViewPager(homeView.viewPager);
                // An empty list would make the modulo below divide by zero, and a null t means
                // stopAnimation has already run.
                if (t != null && !listHotNews.isEmpty()) {
                    t.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, so post moves the page
                            // change onto the view's UI thread.
                            homeView.viewPager.post(() -> homeView.viewPager.setCurrentItem(++i % listHotNews.size()));
                        }
                    }, 5000, 5000);
                }
            }

            @Override
            public Map<String, String> getListParams() {
                return new HashMap<>();
            }

            @Override
            public String getAPI_URL() {
                return Api.GET_NEWEST_NEWS;
            }
        };
        networkAsyncTask.setHttpMethod(Request.Method.GET);
        networkAsyncTask.execute();
    }

    /**
     * One list per item type, filled by filterData and given to the matching group in loadHotList.
     */
    ArrayList<Object> addons = new ArrayList<>();
    ArrayList<Object> modpe = new ArrayList<>();
    ArrayList<Object> maps = new ArrayList<>();
    ArrayList<Object> textures = new ArrayList<>();
    ArrayList<Object> skins = new ArrayList<>();
    ArrayList<Object> seeds = new ArrayList<>();
    /**
     * Sorts items into per-type lists by type id. Types 4 and 5 map to skins and textures,
     * matching the type table in initializeDefaultData. Any other id is dropped. The lists are
     * fields, so each call empties them before it sorts.
     */
    void filterData() {
        for (ArrayList<Object> list : Arrays.asList(addons, modpe, maps, textures, skins, seeds)) list.clear();
        for (Item item : items) {
            // The ids here follow the type table in initializeDefaultData; loadHotList's switch
            // must use the same id-to-list pairs.
            switch (item.getTypeId()){
                case "1":
                    addons.add(item);
                    break;
                case "2":
                    modpe.add(item);
                    break;
                case "3":
                    maps.add(item);
                    break;
                case "4":
                    skins.add(item);
                    break;
                case "5":
                    textures.add(item);
                    break;
                case "6":
                    seeds.add(item);
                    break;
            }
        }
        // Rebuilds the grouped list as soon as the six lists are refilled.
        loadHotList();
    }


    private void initializeDefaultData() {
        // New maps on every view creation, so a parse failure below leaves an empty table and no
        // stale entries.
        Const.all_categories = new HashMap<>();
        Const.all_item_type = new HashMap<>();

        Category[] categories = new Category[0];
        try {
            // Maps category id to name; if parsing throws, the stack trace is printed and the
            // table stays empty.
            categories = JsonConvert.getArray("[{\"category_id\":\"1\",\"category_name\":\"Adventure\"},{\"category_id\":\"2\",\"category_name\":\"Creation\"},{\"category_id\":\"3\",\"category_name\":\"CTM\"},{\"category_id\":\"4\",\"category_name\":\"Custom Terrain\"},{\"category_id\":\"5\",\"category_name\":\"Minigame\"},{\"category_id\":\"6\",\"category_name\":\"Parkour\"},{\"category_id\":\"7\",\"category_name\":\"Puzzle\"},{\"category_id\":\"8\",\"category_name\":\"PvP\"},{\"category_id\":\"9\",\"category_name\":\"Redstone\"},{\"category_id\":\"10\",\"category_name\":\"Roller Coaster\"},{\"category_id\":\"11\",\"category_name\":\"Survival\"},{\"category_id\":\"12\",\"category_name\":\"People\"},{\"category_id\":\"13\",\"category_name\":\"None\"},{\"category_id\":\"14\",\"category_name\":\"Movies\"},{\"category_id\":\"15\",\"category_name\":\"TV\"},{\"category_id\":\"16\",\"category_name\":\"Games\"},{\"category_id\":\"17\",\"category_name\":\"Fantasy\"},{\"category_id\":\"18\",\"category_name\":\"Mods\"},{\"category_id\":\"19\",\"category_name\":\"Other\"}]",
                    Category[].class);
            for (Category category : categories) {
                Const.all_categories.put(category.getCategory_id(), category.getCategory_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ItemType[] itemTypes = new ItemType[0];
        try {
            // loadHotList makes one group per entry of this table, so these six ids decide which
            // groups appear.
            itemTypes = JsonConvert.getArray("[{\"type_id\":\"1\",\"type_name\":\"AddOn\"},{\"type_id\":\"2\",\"type_name\":\"Mod\"},{\"type_id\":\"3\",\"type_name\":\"Map\"},{\"type_id\":\"4\",\"type_name\":\"Skin\"},{\"type_id\":\"5\",\"type_name\":\"Texture\"},{\"type_id\":\"6\",\"type_name\":\"Seed\"}]",
                    ItemType[].class);
            for (ItemType itemType : itemTypes) {
                Const.all_item_type.put(itemType.getType_id(), itemType.getType_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits an array into chunkSize pieces. The number of chunks rounds up, so 10 items with
     * chunkSize 4 give 3 chunks of 4, 4 and 2. An empty array gives an empty result.
     */
    public static Item[][] chunkArray(Item[] array, int chunkSize) {
        int numOfChunks = (int) Math.ceil((double) array.length / chunkSize);
        Item[][] output = new Item[numOfChunks][];

        for (int i = 0; i < numOfChunks; ++i) {
            int start = i * chunkSize;
            // Only the last chunk can be shorter than chunkSize; for the example above, start 8
            // gives length min(2, 4) = 2.
            int length = Math.min(array.length - start, chunkSize);

            Item[] temp = new Item[length];
            System.arraycopy(array, start, temp, 0, length);
            output[i] = temp;
        }

        return output;
    }

    public void fetchConfig() {
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If developer mode is enabled reduce cacheExpiration to 0 so that
        // each fetch goes to the server.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // With the activity-scoped overload, the listener is removed when that activity stops.
        mFirebaseRemoteConfig.fetch(cacheExpiration).
                addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            mFirebaseRemoteConfig.activateFetched();
                            // Only a successful fetch replaces the static values, and they are
                            // read only after activateFetched.
                            AD_RATE = mFirebaseRemoteConfig.getString("adRate");
                            VERSION_CODE = mFirebaseRemoteConfig.getString("versionCode");
                            AD_ENABLEDBANNER = mFirebaseRemoteConfig.getString("bannerEnabled");
                            AD_ENABLEDNATIVE  = mFirebaseRemoteConfig.getString("nativeEnabled");
                            MORE_APPS = mFirebaseRemoteConfig.getString("moreApps");
                        }
                        // Runs even when the fetch fails, and then compares against the previous
                        // VERSION_CODE.
                        checkCodeVersion();
                    }
                });
    }

    private void setConfig() {
        // A fresh map each call; it becomes the Remote Config defaults through setDefaults below.
        Const.defaultConfigMap = new HashMap<>();
        // set in-app defaults
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        Const.defaultConfigMap.put("adRate", "4");
        Const.defaultConfigMap.put("versionCode", "50");
        // Default for the moreApps key, which fetchConfig copies into MORE_APPS.
        Const.defaultConfigMap.put("moreApps", "[{\"icon\":\"https://lh3.googleusercontent.com/9ldqrfQx3Y1lJZOCMGOrUz80dmmcIImFKjiAwGWK55bnMZ7hxcp6WY3Ow-vymZXXcA\",\"name\":\"AddOns Maker\",\"packageName\":\"com.example.studioa.mcpe.addonsmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/XeyY_tHl9qlJBXeh30vDPrjm-Hx3FxCmvvjv6cbXcs_M2Fw1g02thhf4rKj0NRXEyDw\",\"name\":\"Auto Build House\",\"packageName\":\"com.example.studioa.mcpe.autobuild\"},{\"icon\":\"https://lh3.googleusercontent.com/09f4nA8Pbzp7H-2SRdWR6fIAvqbWZdJMC1bxt32z8uLbvUEGr3uoOYaZWPF0_IRbOZQ\",\"name\":\"Clash Royale Card\",\"packageName\":\"com.example.studioa.clashroyale.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/5hf0zUfMyWlIF_YdMGHvpKcakjuJr8JYV_z0FEEH4RcaJAhT8Ul-bDutr_GCu9vuCg\",\"name\":\"Hearthstone Card\",\"packageName\":\"com.example.studioa.hearthstone.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/aDwIwoWWCE5KhvHhhMoeoDWhx83zR-XXsY3fxSpAW5-hAMTqZLBUrERv9O6lWCR9dPA\",\"name\":\"YugiOh Card\",\"packageName\":\"com.example.studioa.yugioh.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/FSZnEBOWH3GVSpBTvRB2DkDWW4yLR_N6UzaJ7WBYrHXocju867DQ3l3CxFBqVQRUF9Q\",\"name\":\"Pokemon Card\",\"packageName\":\"com.example.studioa.pokemon.cardmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/TeerXybEQPeMIrTivfLrqC-Yv7VI7U-DYNxsCeCQ5rN0KVLROWnJC-yh-mnwfWJ2w9Q\",\"name\":\"Mod Maker\",\"packageName\":\"com.example.studiob.modmaker\"},{\"icon\":\"https://lh3.googleusercontent.com/o7GZVP8FHC-P2vNIJXQ3UHNHUz0E2wNIfz7BwwtXtAszE7Sg6XBWGuySruZvhXNTaQk\",\"name\":\"Mods\",\"packageName\":\"com.example.studioc.addons\"},{\"icon\":\"https://lh3.googleusercontent.com/jTmV2uf2WU7paqt-X1n8ZdJIfhK1poVjX9vcG_ZO9G1FrEIX5vsxHXYKRUCIqTDSmg\",\"name\":\"Maps\",\"packageName\":\"com.example.studiob.maps\"},{\"icon\":\"https://lh3.googleusercontent.com/ZFWsT0vPuJ4U8nQKwCbZ4yotERrMoqO1jbFrrdp8MDSISnS87i4l6abzGonvoL0gQ4A\",\"name\":\"Resources Pack\",\"packageName\":\"com.example.studiob.texture\"},{\"icon\":\"https://lh3.googleusercontent.com/hR7Els6kKH1UMthWLt9kOXRK9hIQS1haU4VH3A6I2ubzZw6GUZJ2rst8H0mJxrnRJBfq\",\"name\":\"Skins\",\"packageName\":\"com.example.studiob.skins\"},{\"icon\":\"https://lh3.googleusercontent.com/jiYSXyzoXUkiSDUG01D4lRwTfFfyBz_qRk_r2LVcqLZKf3WsRe9K_hr7t1X_HuFISw\",\"name\":\"Seeds\",\"packageName\":\"com.example.studiob.seeds\"},{\"icon\":\"https://lh3.googleusercontent.com/exJnVo6gxphwU8duYlfdZ6r0h-5iWr2BCY0q4f7rEWuBwqNniYMLxq_p6vmtg2Tu7aQ\",\"name\":\"Game Tuner\",\"packageName\":\"com.example.studioa.gamelauncher\"},{\"icon\":\"https://lh3.googleusercontent.com/ir8fq2Xo087Je4flms2PJyiYzd0W2q0HA5OKgu8wOx2w8Vkv_oFSraxOnFgzT12ChddE\",\"name\":\"Pokemon Toolbox\",\"packageName\":\"com.example.studioa.pokemon.toolbox\"}]");
        // Settings and defaults are applied before fetchConfig runs, because onCreateView calls
        // setConfig first.
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        mFirebaseRemoteConfig.setDefaults(Const.defaultConfigMap);
    }


    private void checkCodeVersion() {
        try {
            // Compares the installed versionCode with VERSION_CODE; an installed 48 against "50"
            // shows the update dialog, while 50 or higher shows nothing.
            if (getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode < Integer.parseInt(VERSION_CODE)) {

                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.new_version_title)
                        .setMessage(R.string.new_version_message)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's own store page through an ACTION_VIEW intent
                                // built from PACKAGE_NAME.
                                String url = "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Counts view creations in shared preferences. A stored 0 becomes 1, then 1 becomes 2 and 2
     * becomes 3. At 3 the rate prompt is shown and the count becomes 4, and at 4 or more nothing
     * changes, so the prompt does not come again.
     */
    private void checkNumOpen() {
        int num;
        num = sharedPreference.getNum(getActivity());
        if (num == 0) {
            sharedPreference.saveNum(getActivity(), 1);
        } else {
            if (num <= 3) {
                if (num == 3) {
                    confirmApp();
                }
                num++;
                sharedPreference.saveNum(getActivity(), num);
            }
        }
    }

    /**
     * Choosing "later" sets the counter back to 1, so the prompt comes back on the third view
     * creation after that. Opening the store leaves the counter at 4, which ends the prompts.
     */
    public void confirmApp() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton("OPEN PLAY STORE", (dialog, which) -> {

                    String url = "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);

                })
                .setNegativeButton(R.string.rate_app_later, (dialog, which) -> {

                    sharedPreference.saveNum(getActivity().getApplicationContext(), 1);

                }).show();
    }


    @Override
    public void onResume() {
        // Applies the activity's UI settings again; the back stack listener also calls this method
        // directly.
        super.onResume();
        ((MainActivity) getContext()).settingUI();
    }

    public void loadHotList() {
        // The list and the adapter are rebuilt from scratch on every call, so repeated loads do
        // not add duplicate groups.
        groupItemArrayList.clear();
        homeView.recyclerView.setNestedScrollingEnabled(false);
        groupAdapter = new GroupModAdapter(getContext(), goListItemService, ArrayConvert.toObjectArray(groupItemArrayList));
        groupAdapter.setGroupOnItemClickListener(new GroupOnItemClickListener() {
            @Override
            public void OnGroupItemClick(int groupPosition, int childPosition) {
                Log.e(TAG, String.valueOf(groupPosition) + ':' + String.valueOf(childPosition));
                // groupPosition picks the group from the current static adapter, and childPosition
                // picks the item inside that group.
                GroupItem groupItem = (GroupItem) groupAdapter.getDataSource().get(groupPosition);




                Storage storage = Storage.getInstance();
                // The chosen item is put in the Storage singleton under CURRENT_ITEM before the
                // detail screen is opened.
                storage.addValue(StorageConstant.CURRENT_ITEM, groupItem.getListSingleItem().get(childPosition));
                new GoDetailAction().goDetail(getActivity(), (Item) groupItem.getListSingleItem().get(childPosition));
            }
        });

        // An item-type table that is present but empty still reaches the adapter setup below, just
        // with no groups.
        if (Const.all_item_type != null) {
            //sort item type id
            Const.all_item_type = new TreeMap<String, String>(Const.all_item_type);

            for (Map.Entry<String, String> pair : Const.all_item_type.entrySet()) {

                Map listParam = new HashMap<>();
                listParam.put("item_type", String.valueOf(pair.getKey()));
                listParam.put("limit_count", "10");

                // The same value as pair.getValue().
                String title = Const.all_item_type.get(String.valueOf(pair.getKey()));
                // The title joins the localized popular label and the type name; the third
                // argument is the id parsed as an Integer, so a non-numeric id would throw here.
                ModGroup groupItem = new ModGroup(getString(R.string.popular) + ' ' + title,
                        new ArrayList<>(), Integer.valueOf(pair.getKey()));
                groupItemArrayList.add(groupItem);
                // The data source is set again after each group is added, so after the last pass
                // it holds all the groups.
                groupAdapter.setDataSource(ArrayConvert.toObjectArray(groupItemArrayList));

                // A type id without a case below keeps the empty list it got from the constructor.
                switch (String.valueOf(pair.getKey())){
                    case "1":
                        groupItem.setListSingleItem(addons);
                        break;
                    case "2":
                        groupItem.setListSingleItem(modpe);
                        break;
                    case "3":
                        groupItem.setListSingleItem(maps);
                        break;
                    case "4":
                        groupItem.setListSingleItem(skins);
                        break;
                    case "5":
                        groupItem.setListSingleItem(textures);
                        break;
                    case "6":
                        groupItem.setListSingleItem(seeds);
                        break;
                }
            }
        }

        homeView.recyclerView.setHasFixedSize(false);
        homeView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is attached only after all the groups have been added.
        homeView.recyclerView.setAdapter(groupAdapter);

        // Setting the field to null after dismissing lets later calls from loadHotData skip this
        // step.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Like getHotData, this replaces the items field and rebuilds the list from them.
     */
    public void loadHotData() {
        // Unlike getHotData, it logs the raw body, and on a parse error it only prints the stack
        // trace, with no dialog handling or toast.
        NetworkAsyncTask networkAsyncTask = new NetworkAsyncTask(mActivity) {
            @Override
            public void Response(String data) {
                try {
                    items = JsonConvert.getArray(data, Item[].class);
                    Log.e("EEE", data);
                    filterData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Map<String, String> getListParams() {
                return new HashMap<>();
            }

            @Override
            public String getAPI_URL() {
                return "https://addons-api.example/mine-craft-sv/index.php/MainHome/get_hot_items_home";
            }
        };

        networkAsyncTask.setHttpMethod(Request.Method.GET);
        networkAsyncTask.execute();
    }


    /**
     * After cancel, the timer runs no more tasks; the null keeps getHotNews from scheduling on it
     * later.
     */
    public void stopAnimation() {
        if (t != null) {
            t.cancel();
            t = null;
            // thread is joined only when it has been set.
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * When the back stack changes and the fragment in R.id.content is a FragmentHome, its onResume
     * is called so the activity UI settings are applied again.
     */
    public FragmentManager.OnBackStackChangedListener getListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                // getActivity is null once the fragment is detached, and then the listener does
                // nothing.
                if (getActivity() != null) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if (manager != null) {
                        Fragment currFrag = manager.findFragmentById(R.id.content);
                        if (currFrag instanceof FragmentHome) {
                            currFrag.onResume();
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in onCreateView before the view is torn down, so one listener
        // is registered per view.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // t stays null afterwards, so later news responses on this instance do not start turning
        // the pages again.
        stopAnimation();
        super.onStop();
    }

    void checkVersion(){
        // The fragment must be attached for mActivity and the preferences to be used.
        if (!isAdded()) {
            return;
        }
        RequestQueue queue = volleyService.getRequestQueue(mActivity);
        MyStringRequest stringRequest = new MyStringRequest(Request.Method.GET, "https://addons-api.example/mine-craft-sv/index.php/General/get_data_version",
                (String s) -> {
                    int server_version;
                    try {
                        server_version = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        // A body that is no plain integer is an error reply; the stored version stays.
                        e.printStackTrace();
                        return;
                    }
                    // A newer server data version empties the request cache and fetches the hot
                    // items again.
                    if (server_version > sharedPreference.getDataVersion(mActivity)) {
                        // Xoa history
                        queue.getCache().clear();
                        loadHotData();
                    }
                    // Saved after every numeric reply, even a lower one. With a stored 7 and a
                    // reply of 5 nothing reloads and 5 is saved, so a later 6 triggers a reload.
                    sharedPreference.saveDataVersion(mActivity, server_version);
                },
                error -> {
                    // On an error only a message is printed, and the stored data version does not
                    // change.
                    System.out.println("Error");
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        // Not cached, so each check reads the version from the network.
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

}
