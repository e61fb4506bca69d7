/*
 * Shows a paged list of items of one type, with a category spinner and a sort spinner, and passes
 * a tapped item to GoDetailAction. Items come either from setTotalItems before the view exists or
 * from one of two network requests chosen by load_type, and land in totalItems.
 * filterItemsByCategory narrows totalItems to the chosen category. sortGroupByTime then sorts the
 * result, or keeps only saved favorites, into listAfterFilter, and SplitListAfterFilter moves the
 * first 25 into listCurrentItems, the adapter's data. Each later load-more request moves up to 25
 * more after a one-second delay.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem;

import ZenleNix.Listener.AdapterOnItemClick;
import ZenleNix.Process.NetworkAsyncTask;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.GoDetailAction.GoDetailAction;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.DataList.OnLoadMoreListener;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.DataList.SingleListItemAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.LOAD_TYPE;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.SharedPreference;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.TimeParse;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class FragmentListItem extends FragmentPattern
{
    static final String TAG = "Fragment ListItem";
    /**
     * Items already handed to the adapter; load-more appends to it in batches.
     */
    public ArrayList<Item> listCurrentItems = new ArrayList<>();
    /**
     * Filtered and sorted items not yet shown; each batch is taken from its front.
     */
    public ArrayList<Item> listAfterFilter = new ArrayList<>();
    /**
     * Full item set, from setTotalItems or a network response. It is null until then, and the
     * spinner listeners do nothing while it is null.
     */
    public ArrayList<Item> totalItems;
    /**
     * Sent with both requests. It also chooses the category ids offered in the spinner: 1 to 13
     * for type 3 and 14 to 19 for type 4.
     */
    int item_type;
    ArrayList<String> arrCategory = null;
    String[] arrFilter = null;
    SingleListItemAdapter listItemAdapter;
    ListItemView listItemView;
    AlertDialog alertDialog;
    @Inject
    public IVolleyService volleyService;
    /**
     * currentCategory holds a category id, with 0 meaning all. currentFilter holds a filter
     * spinner position (0 newest, 1 hottest, 2 favorites) and is passed on as the comparator's
     * sortType.
     */
    int currentCategory = 0, currentFilter = 0;
    private LOAD_TYPE load_type = LOAD_TYPE.ALL;
    private LinearLayoutManager mLayoutManager;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment; used to delay load-more batches.
     */
    protected Handler handler = new Handler();
    FragmentManager.OnBackStackChangedListener backStackListener;

    public void setLoad_type(LOAD_TYPE load_type)
    {
        this.load_type = load_type;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        // Removes the listener added in onCreateView, so the activity's fragment manager stops
        // calling back into this fragment once its view is gone.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    /**
     * Also called from the back stack listener, so the back icon and up indicator are set again
     * when a list fragment becomes the top one.
     */
    @Override
    public void onResume()
    {
        ((MainActivity) getContext()).setBackIcon();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_action_back));
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View main;
        main = inflater.inflate(R.layout.fragment_list_item, container, false);
        // The progress dialog stays up until sortGroupByTime dismisses it at the end of the first
        // filter pass.
        alertDialog = Utils.simpleProgressDialog(getContext());
        alertDialog.show();
        loadAnalytics();
        listItemView = new ListItemView(main);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        // Labels follow the order of ItemComparator's sortType values, so a spinner position is
        // used directly as the sort type.
        arrFilter = new String[]{getString(R.string.newest), getString(R.string.hottest), getString(R.string.favorites)};
        // SetupAdapter must come first: the spinner listeners end in SplitListAfterFilter, which
        // uses listItemAdapter.
        SetupAdapter();
        setupSpinner();
        // load_type must be set through setLoad_type before the view is created; the default is
        // ALL.
        // Items handed over through setTotalItems are shown as they are
        if (totalItems != null)
        {
            // The stored category and filter still apply; they start at 0 and 0, meaning all
            // categories sorted newest first.
            filterItemsByCategory(currentCategory, currentFilter);
        } else if (load_type.equals(LOAD_TYPE.ALL))
        {
            LoadListItems();

            Log.e("EEE", "LoadListItems");
        } else
        {
            // Any load_type other than ALL uses the hot items request.
            LoadHotItems();
        }
        ((MainActivity) getContext()).setBackIcon();
        // A new listener is added on every onCreateView and is removed again in onDestroyView.
        backStackListener = getListener();
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        return main;

    }

    /**
     * Fetches the items of item_type with a GET. The response replaces totalItems and is filtered
     * again with the current spinner choices, so a refresh keeps them.
     */
    private void LoadListItems()
    {
        NetworkAsyncTask networkProcess = new NetworkAsyncTask(getActivity())
        {
            @Override
            public void Response(String response)
            {
                listCurrentItems.clear();
                totalItems = ArrayConvert.toArrayList(JsonConvert.getArray(response, Item[].class));
                // Ends the refresh indicator started by the swipe gesture.
                listItemView.swipeRefreshLayout.setRefreshing(false);
                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public Map<String, String> getListParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("type_id", String.valueOf(item_type));
                params.put("limit_amount", "0");
                return params;
            }

            @Override
            public String getAPI_URL()
            {
                return "https://server.example/mine-craft-sv/index.php/general/get_item_by_type_v3";
            }
        };
        // 0 = HTTP GET
        networkProcess.setHttpMethod(0);
        networkProcess.execute();
    }

    /**
     * Same flow as LoadListItems, but against the hot items endpoint and with the parameters named
     * item_type and limit_count.
     */
    private void LoadHotItems()
    {
        NetworkAsyncTask networkProcess = new NetworkAsyncTask(getActivity())
        {
            @Override
            public void Response(String response)
            {
                listCurrentItems.clear();
                totalItems = ArrayConvert.toArrayList(JsonConvert.getArray(response, Item[].class));
                listItemView.swipeRefreshLayout.setRefreshing(false);
                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public Map<String, String> getListParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("item_type", String.valueOf(item_type));
                params.put("limit_count", "0");
                return params;
            }

            @Override
            public String getAPI_URL()
            {
                return "https://server.example/mine-craft-sv/index.php/MainHome/get_hot_item_v3";
            }
        };
        // 0 = HTTP GET
        networkProcess.setHttpMethod(0);
        networkProcess.execute();
    }

    /**
     * Sends one screen view hit each time onCreateView runs; any failure is only logged.
     */
    private void loadAnalytics()
    {
        try
        {
            Tracker t = ((MineCraftApp) getActivity().getApplication()).getTracker(
                    MineCraftApp.TrackerName.APP_TRACKER, "UA-XXXXXXXX-X");
            t.enableAdvertisingIdCollection(true);
            t.setScreenName("Mods List Screen");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the listener stored in backStackListener. On each back stack change it looks up the
     * fragment in R.id.content and, if that is a FragmentListItem, calls its onResume to restore
     * the back icon and up indicator.
     */
    public FragmentManager.OnBackStackChangedListener getListener()
    {

        return new FragmentManager.OnBackStackChangedListener()
        {

            public void onBackStackChanged()
            {
                // getActivity is null once the fragment is detached, and the callback then does
                // nothing.
                if (getActivity() != null)
                {
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if (manager != null)
                    {
                        Fragment currFrag = manager.findFragmentById(R.id.content);
                        if (currFrag instanceof FragmentListItem)
                        {
                            currFrag.onResume();
                        }

                    }

                }


            }
        };

    }


    /**
     * Wires the swipe refresh, the RecyclerView with an initially empty adapter, paging and item
     * clicks; the item lists reach the adapter later through setDataSource.
     */
    public void SetupAdapter()
    {
        // swipe to refresh reloads the list
        listItemView.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A refresh repeats the request chosen by load_type, even when the items came from
                // setTotalItems.
                if (load_type.equals(LOAD_TYPE.ALL))
                {
                    LoadListItems();
                } else
                {
                    LoadHotItems();
                }
            }
        });

        listItemView.recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        listItemView.recyclerView.setLayoutManager(mLayoutManager);
        listItemAdapter = new SingleListItemAdapter(getContext(), new ArrayList<Item>(), listItemView.recyclerView);
        listItemView.recyclerView.setAdapter(listItemAdapter);
        //sets the adapter load finish listener when the dataset loaded
        listItemAdapter.setAdapterLoadListener(new AdapterLoadListener()
        {
            @Override
            public void onLoadFinish()
            {

            }
        });
        //sets the loads more listener when the recycler view reaches the end of list
        listItemAdapter.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Moves the next batch one second later, on the handler's thread.
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (listAfterFilter.size() == 0)
                            return;
                        // The branch depends on the size of totalItems, not of the pending list.
                        // With 25 or more in total, it moves up to 25 items from the front and
                        // stops when the pending list runs out. For example, 60 loaded items
                        // filtered down to 40 show 25 first, and this step moves the other 15
                        // before breaking.
                        if (totalItems.size() >= 25)
                        {
                            for (int i = 0; i < 25; i++)
                            {
                                if (listAfterFilter.size() > 0 && listAfterFilter.get(0) != null)
                                {
                                    listCurrentItems.add(listAfterFilter.get(0));
                                    listAfterFilter.remove(0);
                                    listItemAdapter.setLoaded();

                                } else
                                {
                                    break;
                                }
                            }
                            listItemAdapter.notifyDataSetChanged();

                        } else
                        {
                            // With fewer than 25 in total, all pending items move in one step.
                            listCurrentItems.addAll(listAfterFilter);
                            listAfterFilter.clear();
                            listItemAdapter.notifyItemInserted(listCurrentItems.size());
                            listItemAdapter.setLoaded();
                        }

                        // Hands the grown list to the adapter after either branch.
                        listItemAdapter.setDataSource(listCurrentItems);
                    }
                }, 1000);
            }
        });

        // on item click to view item details
        listItemAdapter.setOnItemClickListener(new AdapterOnItemClick()
        {
            @Override
            public void OnClick(int position, Object source)
            {
                new GoDetailAction().goDetail(getActivity(), (Item) source);
            }
        });

    }

    /**
     * Must be called before onCreateView, which reads item_type when building the category spinner
     * and the request.
     */
    public void setItemType(int item_type)
    {
        this.item_type = item_type;
    }

    /**
     * Must be called before onCreateView for the items to be used. Any non-null totalItems, even
     * the empty list made from null here, makes onCreateView filter it instead of starting a
     * request.
     */
    public void setTotalItems(final Item[] listItems)
    {
        if (listItems == null)
        {
            this.totalItems = new ArrayList<>();
        } else
        {
            this.totalItems = ArrayConvert.toArrayList(listItems);
        }
    }

    /**
     * Builds the category spinner, whose first entry means all, and the filter spinner; selecting
     * an entry in either refilters the loaded items.
     */
    private void setupSpinner()
    {
        //setup category spinner first
        arrCategory = new ArrayList<>();
        arrCategory.add(getString(R.string.all_type));
        // Const.all_categories is keyed by id strings from 1 up to its size. Type 3 lists ids 1 to
        // 13, type 4 lists 14 to 19, and any other type gets only the all entry. With 19
        // categories and type 4, positions 1 to 6 hold ids 14 to 19.
        if (Const.all_categories != null)
        {
            for (int i = 1; i <= Const.all_categories.size(); i++)
            {
                if (item_type == 3 && i <= 13)
                {
                    arrCategory.add(Const.all_categories.get(String.valueOf(i)));
                } else if (item_type == 4 && i >= 14 && i <= 19)
                {
                    arrCategory.add(Const.all_categories.get(String.valueOf(i)));

                }
            }
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, arrCategory);
        listItemView.spCategory.setAdapter(arrayAdapter);
        listItemView.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // filterItemsByCategory compares with the item's category id. Type 4 lists ids
                // 14-19 from position 1, so its positions are moved up to those ids.
                currentCategory = item_type == 4 && i > 0 ? i + 13 : i;
                // Before any data arrives only the choice is stored; the response handler then
                // filters with it.
                if (totalItems == null)
                    return;
                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        // setup filter spinner
        List<String> listFilter = Arrays.asList(arrFilter);
        ArrayAdapter<String> filterAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, listFilter);
        listItemView.spFilter.setAdapter(filterAdapter);
        // Starts at position 0, sorting newest first.
        listItemView.spFilter.setSelection(0);
        listItemView.spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                currentFilter = i;
                if (totalItems == null)
                    return;
                filterItemsByCategory(currentCategory, currentFilter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });
    }


    /**
     * Clears the adapter's loading flag, moves the first page of up to 25 pending items into
     * listCurrentItems and hands that list to the adapter. With 40 pending, 25 are shown and 15
     * wait for load-more; with 10, all are shown.
     */
    public void SplitListAfterFilter()
    {
        listItemAdapter.loading = false;
        if (listAfterFilter.size() >= 25)
        {
            for (int i = 0; i < 25; i++)
            {
                // A null entry ends the batch early and stays at the front.
                if (listAfterFilter.get(0) != null)
                {
                    listCurrentItems.add(listAfterFilter.get(0));
                    listAfterFilter.remove(0);

                } else
                {
                    break;
                }

            }

        } else
        {
            listCurrentItems.addAll(listAfterFilter);
            listAfterFilter.clear();
        }
        listItemAdapter.setDataSource(listCurrentItems);
    }

    /**
     * Starts over from the first page by emptying both lists, then collects the items of the
     * wanted category. Items with a null category id are skipped, even for category 0. Otherwise
     * the id string is parsed with Integer.valueOf, which throws NumberFormatException on a
     * non-numeric id. totalItems must be non-null here.
     */
    public void filterItemsByCategory(final int current_category, final int currentFilter)
    {
        listAfterFilter.clear();
        listCurrentItems.clear();
        ArrayList<Item> listItemwithCategory = new ArrayList<>();
        for (Item item : totalItems)
        {
            if (item.getCategoryId() == null)
                continue;
            if (current_category == 0)
            {
                listItemwithCategory.add(item);
            } else
            {
                int cat_id = Integer.valueOf(item.getCategoryId());
                if (cat_id == current_category)
                {
                    listItemwithCategory.add(item);
                }
            }
        }
        sortGroupByTime(new ItemComparator(currentFilter), listItemwithCategory);
    }

    /**
     * Matches items by id with equals; a null list is treated as empty, so the result is false.
     */
    public boolean checkExist(Item item, ArrayList<Item> list)
    {
        if (list == null)
        {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i).getItemId().equals(item.getItemId()))
            {
                return true;
            }
        }
        return false;
    }

    //comparator class to compare items together
    class ItemComparator implements Comparator<Item>
    {
        /**
         * 0 sorts newest first, 1 most downloaded first and 2 oldest first; any other value makes
         * all items compare equal.
         */
        int sortType;

        ItemComparator(int sortType)
        {
            this.sortType = sortType;
        }

        /**
         * Times formatted as yyyy-MM-dd HH:mm:ss sort as strings in time order, because every
         * field has a fixed width and larger units come first.
         */
        @Override
        public int compare(Item item1, Item item2)
        {
            //sort by time update
            if (sortType == 0)
            {
                String tem1 = TimeParse.format(item1.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                String tem2 = TimeParse.format(item2.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                // The arguments are reversed, so later items come first.
                return tem2.compareTo(tem1);
            }
            // sort by count download
            else if (sortType == 1)
            {
                // Download counts are compared as integers in descending order; for example, an
                // item with 12 downloads comes before one with 5.
                return Integer.valueOf(item2.getDownloadCount()).compareTo(Integer.valueOf(item1.getDownloadCount()));
            }
            // sort favorites items
            else if (sortType == 2)
            {
                String tem1 = TimeParse.format(item1.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                String tem2 = TimeParse.format(item2.getCreateTime(), "yyyy-MM-dd HH:mm:ss");

                // Not reached from sortGroupByTime, which handles sortType 2 by filtering
                // favorites instead of sorting.
                return tem1.compareTo(tem2);

            }
            return 0;
        }
    }

    //sort the items and add it to listAfterFilter
    public void sortGroupByTime(ItemComparator itemComparator, ArrayList<Item> singleList)
    {
        // The pending list is replaced entirely, whichever way it is built below.
        listAfterFilter.clear();
        SharedPreference pref = new SharedPreference();

        // sort favorites items
        if (itemComparator.sortType == 2)
        {
            // Reading favorites needs a Context. When the fragment is not attached none are added,
            // and the list shows empty. Kept favorites stay in the order of singleList, unsorted.
            if (isAdded())
            {
                ArrayList<Item> saved = pref.getFavorites(getContext());

                for (int i = 0; i < singleList.size(); i++)
                {
                    if (checkExist(singleList.get(i), saved))
                    {
                        listAfterFilter.add(singleList.get(i));
                    }
                }
            }
        }
        // sort by other type
        else
        {
            for (Item it : singleList)
            {
                listAfterFilter.add(it);
            }
            // Collections.sort is stable, so items that compare equal keep their input order.
            Collections.sort(listAfterFilter, itemComparator);
        }

        try
        {
            // Dismisses the progress dialog from onCreateView the first time; later calls find it
            // already hidden.
            if (alertDialog != null && alertDialog.isShowing())
                alertDialog.dismiss();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Shows the first page of the new result.
        SplitListAfterFilter();
    }


}
