/*
 * Shows the items a keyword search returns, lets the user narrow them by category and reorder them
 * by a filter, and opens an item's detail on tap. onCreateView builds the spinners. TestDataList
 * then sends the search request, keeps the parsed array in items, and fills the list in the
 * server's order. Both spinner handlers act only once items is set: the category handler hands off
 * to the filter handler, which picks the items, sorts them with an ItemComparator whose sort type
 * is the filter position, and pushes them to the adapter with the count text. A back-stack
 * listener reruns onResume whenever this fragment is back on top.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Search;

import ZenleNix.Process.NetworkAsyncTask;
import ZenleNix.Process.ProgressAsyncTask;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;
import ZenleNix.View.RecyclerItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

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
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Storage.Storage;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Storage.StorageConstant;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.MyStringRequest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.SharedPreference;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.TimeParse;

public class SearchResultFragment extends FragmentPattern {
    String TAG = "SearchResultFragment";
    /**
     * Filled from the app's general component in onCreateView; in this class only GetSearchItems
     * reads it.
     */
    @Inject
    public IVolleyService volleyService;

    SearchResultView searchResultView;
    SearchResultAdapter searchResultAdapter;
    /**
     * Position 0 is the all-types entry and position i is the category stored under key i, so a
     * spinner position doubles as a category id.
     */
    ArrayList<String> arrCategory=null;
    ArrayList<Object> singleItemArrayList;
    /**
     * The order Newest, Hottest, Favorites matches ItemComparator's sort types 0, 1 and 2, and the
     * filter handler passes the position straight through as the sort type.
     */
    String [] arrFilter=null;
    SharedPreference sharedPreference=new SharedPreference();
    /**
     * The last parsed search response; it stays null until a response parses, and both spinner
     * handlers do nothing while it is null.
     */
    public Item [] items;
    /**
     * Read only by TestDataList, which runs when the view is created.
     */
    String search_keyword;

    FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Without this, each recreated view would add another listener, and old ones would keep
        // calling onResume on this fragment.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        ((MainActivity)getContext()).setBackIcon();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_search_result,container,false);
        searchResultView=new SearchResultView(view);
        // The progress bar stays visible until the first search response arrives, whether or not
        // that response parses.
        searchResultView.progress_bar.setVisibility(View.VISIBLE);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);

        // Built before setupSpinner, which wraps this array in the filter adapter and would fail
        // on null.
        arrFilter=new String[]{getString(R.string.newest),getString(R.string.hottest),getString(R.string.favorites)};
        setupSpinner();

        // Creates the adapter and sends the search; spinner handlers push data to this adapter
        // only after the response has set items.
        TestDataList();
        ((MainActivity)getContext()).setBackIcon();
        // A listener is added on every view creation and removed again in onDestroyView.
        backStackListener = getListener();
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        return view;
    }

    //Detect onBackPress
    public FragmentManager.OnBackStackChangedListener getListener(){
        return new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                if(getActivity()!=null) {
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if (manager != null) {
                        Fragment currFrag = manager.findFragmentById(R.id.content);
                        if (currFrag instanceof SearchResultFragment) {
                            currFrag.onResume();
                        }
                    }
                }
            }
        };
    }

    /**
     * Fills both spinners and wires their handlers. Categories are read from Const.all_categories
     * by the string keys "1" up to its size, in that order; a map of size 3 gives All, then the
     * entries for keys 1, 2 and 3.
     */
    private void setupSpinner() {
        arrCategory=new ArrayList<>();
        arrCategory.add(getString(R.string.all_type));
        for(int i=1;i<=Const.all_categories.size();i++){
            arrCategory.add(Const.all_categories.get(String.valueOf(i)));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, arrCategory);
        searchResultView.spCategory.setAdapter(adapter);

        List<String> filters = Arrays.asList(arrFilter);
        ArrayAdapter<String> FilterAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_layout, filters);
        searchResultView.spFilter.setAdapter(FilterAdapter);

        searchResultView.spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(items!=null) {
                    // The filter's own handler lists the new category in the chosen order, and
                    // with Favorites chosen shows the favorites again.
                    int filter = searchResultView.spFilter.getSelectedItemPosition();
                    searchResultView.spFilter.getOnItemSelectedListener().onItemSelected(searchResultView.spFilter, null, filter, filter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        searchResultView.spFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(items!=null) {
                    // Position 0 lists every item; any other position keeps only the items whose
                    // category id equals that position.
                    if(searchResultView.spCategory.getSelectedItemPosition()==0)
                    {
                        ArrayList<Item> allItem= ArrayConvert.toArrayList(Arrays.asList(items));
                        loadAllType(allItem,new ItemComparator(position));
                    }else{
                        filterItemsByCategory(items,searchResultView.spCategory.getSelectedItemPosition(),new ItemComparator(position));
                    }
                    // Favorites replaces the list just shown: it matches saved favorites against
                    // all items by name, whatever category is chosen, and sorts them by ascending
                    // create time.
                    if(arrFilter[position].equals(getString(R.string.favorites))){
                        //Handle Favorites
                        ArrayList<Item> myFavorites= sharedPreference.getFavorites(getContext());
                        ArrayList<Item> allItem= ArrayConvert.toArrayList(Arrays.asList(items));

                        ArrayList<Item> onlyFavorites=new ArrayList<Item>();
                        // No saved favorites leaves onlyFavorites empty, so the count shows zero.
                        // Because matching is by name, each item is added once per saved favorite
                        // with its name, and every item sharing a saved name is added.
                        if(myFavorites!=null){
                            for(Item i: myFavorites){
                                for(Item item: allItem){
                                    if(i.getItemName().equals(item.getItemName())){
                                        onlyFavorites.add(item);
                                    }
                                }
                            }
                        }
                        loadAllType(onlyFavorites,new ItemComparator( position));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Starts the adapter with an empty list, wires item taps, and sends the search as a GET with
     * the keyword and limit_amount "0". It then sets up the recycler view with a vertical layout
     * and dividers.
     */
    public void TestDataList() {
        singleItemArrayList=new ArrayList<>();
        searchResultAdapter = new SearchResultAdapter(getContext(),ArrayConvert.toObjectArray(singleItemArrayList));

        searchResultAdapter.setItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the adapter's current data, so the position indexes whatever list the
                // spinners last pushed, not items.
                Item currentItem = (Item) searchResultAdapter.getDataSource().get(position);
                // The tapped item is stored in Storage under CURRENT_ITEM before navigating to its
                // detail.
                Storage.getInstance().addValue(StorageConstant.CURRENT_ITEM,currentItem);
                new GoDetailAction().goDetail(getActivity(),currentItem);
            }
        });

        Map<String,String> params=new HashMap<>();
        params.put("search_keyword",search_keyword);
        params.put("limit_amount","0");

        NetworkAsyncTask networkAsyncTask=new NetworkAsyncTask(getActivity()) {
            @Override
            public void Response(String response) {
                // The response can arrive after the fragment is gone; without this check,
                // getString and the view calls would run on a detached fragment.
                if(getActivity()!=null && isAdded()) {
                    items = JsonConvert.getArray(response, Item[].class);
                    // An unparsed response leaves items null, so the spinners stay inert and the
                    // list stays empty, but the progress bar still hides.
                    if (items != null) {
                        ArrayList<Item> AllItem = ArrayConvert.toArrayList(Arrays.asList(items));

                        // The list shows in the server's order; sorting happens only when a
                        // spinner handler runs.
                        searchResultView.txtResultCount.setText(getString(R.string.result) + AllItem.size());
                        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(AllItem));
                    }
                    searchResultView.progress_bar.setVisibility(View.GONE);
                }
            }

            @Override
            public Map<String,String> getListParams() {
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://addons-backend.example/mine-craft-sv/index.php/MainHome/search_items_v3";
            }
        };
        networkAsyncTask.setHttpMethod(Request.Method.GET);
        networkAsyncTask.execute();


        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(getContext().getResources().getDrawable(R.drawable.decoration));
        searchResultView.rcSearchResult.addItemDecoration(itemDecorator);
        searchResultView.rcSearchResult.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchResultView.rcSearchResult.setAdapter(searchResultAdapter);
        searchResultView.rcSearchResult.setHasFixedSize(false);
        searchResultView.rcSearchResult.setNestedScrollingEnabled(false);

    }

    /**
     * Sends the same search as a POST through the injected Volley queue, with the params given to
     * the constructor as form fields. The success listener reads nothing from the response, and an
     * error prints a single line.
     */
    public class GetSearchItems extends ProgressAsyncTask {
        Map<String, String> params;

        public GetSearchItems(Context context, Map<String, String> params) {
            super(context);
            this.params = params;
        }

        @Override
        public void onDoing() {
            SearchResultFragment.this.volleyService.getRequestQueue(SearchResultFragment.this.getContext()).add(new MyStringRequest(
                    Request.Method.POST,
                    "https://addons-backend.example/mine-craft-sv/index.php/MainHome/search_items_v3",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String res) {
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            System.out.println("Error");
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {


                    return GetSearchItems.this.params;
                }
            });
        }

        @Override
        public void onTaskComplete(Void task_result) {

        }
    }

    /**
     * Keeps the items whose category id, converted with Integer.valueOf, equals categoryID, then
     * sorts them and shows them with their count. Items with a null id are skipped, so categoryID
     * 3 keeps only non-null ids that convert to 3.
     */
    public void filterItemsByCategory(Item[] items,int categoryID,ItemComparator mItemComparator) {
        final ArrayList<Item> searchItems = new ArrayList<>();

        for(Item i : items){
            if(i.getCategoryId()!=null) {
                int catId = Integer.valueOf(i.getCategoryId());
                if (catId == categoryID) {
                    searchItems.add(i);
                }
            }


        }

        Collections.sort(searchItems,mItemComparator);
        searchResultView.txtResultCount.setText(getString(R.string.result)+searchItems.size());
        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(searchItems));

    }

    /**
     * Sorts the given list in place, which reorders the caller's list, then shows it with its size
     * as the count.
     */
    public void loadAllType(ArrayList<Item> items, ItemComparator mItemComparator) {
        final ArrayList<Item> allItems=items;
        Collections.sort(allItems,mItemComparator);
        searchResultView.txtResultCount.setText(getString(R.string.result)+items.size());
        searchResultAdapter.setDataSource(ArrayConvert.toObjectArray(allItems));

    }

    /**
     * Orders items by the filter position it was built with: 0 puts the newest create time first,
     * 1 the highest download count first, and 2 the oldest create time first. Any other value
     * makes every pair equal, and since Collections.sort is stable, the order is left unchanged.
     */
    class ItemComparator implements Comparator<Item>
    {
        int sortType=0;
        ItemComparator(int sortType){
            this.sortType=sortType;
        }
        @Override
        public int compare(final Item object1, final Item object2) {
            if(sortType==0){ //Newest
                // Both times go through TimeParse.format with the same pattern, and object2 is
                // compared to object1 to get descending order, so of two items the later-created
                // one sorts first.
                return TimeParse.format(object2.getCreateTime(),"yyyy-MM-dd HH:mm:ss")
                        .compareTo(TimeParse.format(object1.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            }else if(sortType==1){//Hottest
                // Swapping the operands gives descending order: download counts 5 and 12 sort as
                // 12, then 5.
                return Integer.valueOf(object2.getDownloadCount()).compareTo(Integer.valueOf(object1.getDownloadCount()));
            }else if(sortType==2){ //Favorites
                return TimeParse.format(object1.getCreateTime(),"yyyy-MM-dd HH:mm:ss")
                        .compareTo(TimeParse.format(object2.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            return 0;
        }
    }

    /**
     * Affects the search only when called before onCreateView, because the request parameters are
     * built there.
     */
    public void setSearchKeyword(String search_keyword){
        this.search_keyword=search_keyword;
    }
}
