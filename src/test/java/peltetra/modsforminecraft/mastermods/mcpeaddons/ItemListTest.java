/*
 * Exercises the list screens opened from home tiles and the toolbar search. It covers the category
 * and sort spinners, paging on scroll, pull-to-refresh, opening an item, favourites stored through
 * SharedPreference, and search results with their filters. Each test starts the server and opens
 * home. openList clicks a tile and returns only once the list fragment holds the expected number
 * of items. first() then reads the name of its first item. The spinner positions used must match
 * the categories and sort options the screens offer.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URL;

import ZenleNix.View.RecycleViewAdapterPattern;
import host.AppHost;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.FragmentItemDetail;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.FragmentListItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Search.SearchResultFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ItemListTest {
    MainActivity activity;
    /**
     * Port of the local server, used to call a download endpoint directly, outside the app.
     */
    int port;

    @Before
    public void start() throws Exception {
        port = AppHost.startServer();
        activity = HomeTest.openHome();
    }

    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * The wait needs the exact count, so callers can read listCurrentItems without waiting again.
     */
    FragmentListItem openList(int tile, int count) {
        content().getView().findViewById(tile).performClick();
        assertTrue(AppHost.waitFor(() -> content() instanceof FragmentListItem
                && ((FragmentListItem) content()).listCurrentItems.size() == count));
        return (FragmentListItem) content();
    }

    /**
     * Throws when the list is empty, so it is called only after a wait or openList has shown the
     * list has items.
     */
    static String first(FragmentListItem list) {
        return list.listCurrentItems.get(0).getItemName();
    }

    @Test
    public void typeListFiltersSortsPagesRefreshesAndOpensAnItem() throws Exception {
        FragmentListItem maps = openList(R.id.lnMap, 3);
        ((Spinner) maps.getView().findViewById(R.id.spCategory)).setSelection(9);
        // Picking a category reloads the list, leaving the one matching map.
        assertTrue(AppHost.waitFor(() -> maps.listCurrentItems.size() == 1 && first(maps).equals("Redstone City")));
        activity.getSupportFragmentManager().popBackStackImmediate();

        // skins list categories 14-19, so the fourth entry is Fantasy, id 17
        FragmentListItem skins = openList(R.id.lnSkin, 2);
        ((Spinner) skins.getView().findViewById(R.id.spCategory)).setSelection(4);
        assertTrue(AppHost.waitFor(() -> skins.listCurrentItems.size() == 1 && first(skins).equals("Knight Skin")));
        activity.getSupportFragmentManager().popBackStackImmediate();

        FragmentListItem addons = openList(R.id.lnAddOn, 3);
        assertEquals("More Furniture", first(addons));
        ((Spinner) addons.getView().findViewById(R.id.spFilter)).setSelection(1);
        // The second sort option reorders the add-ons, so a different item leads.
        assertTrue(AppHost.waitFor(() -> first(addons).equals("Zombie Apocalypse")));
        activity.getSupportFragmentManager().popBackStackImmediate();

        // Seeds load a first page of 25. Scrolling to the last row fetches the next page, bringing
        // the total to 32.
        FragmentListItem seeds = openList(R.id.lnSeed, 25);
        RecyclerView rows = seeds.getView().findViewById(R.id.recyclerView);
        rows.scrollToPosition(24);
        assertTrue(AppHost.waitFor(() -> seeds.listCurrentItems.size() == 32));

        // Downloading item 13 on the server raises its count, so the refreshed list must show
        // fresh data rather than the rows already held.
        new URL("http://127.0.0.1:" + port + "/mine-craft-sv/index.php/detail/download_item?item_id=13").openStream().close();
        SwipeRefreshLayout swipe = seeds.getView().findViewById(R.id.swipeLayout);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, in place of a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh reloads only the first page, so the list drops back from 32 to 25 items.
        assertTrue(AppHost.waitFor(() -> seeds.listCurrentItems.size() == 25 && seeds.listCurrentItems.get(0).getDownloadCount().equals("1331")));

        // getChildAt(0) is the first attached row, so the list is scrolled back to the top before
        // item 0 is clicked.
        rows.scrollToPosition(0);
        AppHost.waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        assertTrue(AppHost.waitFor(() -> content() instanceof FragmentItemDetail));
        assertEquals("Village Island Seed", ((FragmentItemDetail) content()).currentItem.getItemName());
    }

    @Test
    public void starMarksFavouritesKeptAcrossRestartsAndTheFavouritesSortListsThem() {
        FragmentListItem maps = openList(R.id.lnMap, 3);
        RecyclerView rows = maps.getView().findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> rows.getChildCount() == 3);
        // Stars the second row. The favourite is readable through SharedPreference right after the
        // click.
        rows.getChildAt(1).findViewById(R.id.item_favorite).performClick();
        assertEquals("Sky Castle", new SharedPreference().getFavorites(RuntimeEnvironment.getApplication()).get(0).getItemName());

        // A new activity stands for a restart, so the favourite must come from storage. The wait
        // for six home groups makes the tiles ready for openList.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppHost.waitFor(() -> content() instanceof FragmentHome && FragmentHome.groupAdapter.getItemCount() == 6);
        FragmentListItem again = openList(R.id.lnMap, 3);
        ((Spinner) again.getView().findViewById(R.id.spFilter)).setSelection(2);
        // The third sort option lists only favourites, here the one starred item.
        assertTrue(AppHost.waitFor(() -> again.listCurrentItems.size() == 1 && first(again).equals("Sky Castle")));

        RecyclerView favourites = again.getView().findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> favourites.getChildCount() == 1);
        // Unstarring the only favourite leaves storage empty.
        favourites.getChildAt(0).findViewById(R.id.item_favorite).performClick();
        assertEquals(0, new SharedPreference().getFavorites(RuntimeEnvironment.getApplication()).size());
    }

    @Test
    public void searchFromTheToolbarListsMatchesOrSaysNone() {
        SearchView search = activity.findViewById(R.id.search_view);
        // Submitting opens the results fragment, whose items field stays null until results
        // arrive.
        search.setQuery("dragon", true);
        assertTrue(AppHost.waitFor(() -> content() instanceof SearchResultFragment && ((SearchResultFragment) content()).items != null));
        Item[] found = ((SearchResultFragment) content()).items;
        assertEquals(1, found.length);
        assertEquals("Dragon Mounts", found[0].getItemName());
        assertEquals("Results: 1", ((TextView) content().getView().findViewById(R.id.txtResultCount)).getText().toString());

        // with Favorites chosen, another category still lists only favorites
        search.setQuery("skin", true);
        assertTrue(AppHost.waitFor(() -> ((SearchResultFragment) content()).items != null && ((SearchResultFragment) content()).items.length == 2));
        SearchResultFragment skins = (SearchResultFragment) content();
        // The favourite is picked by name, whichever of the two results it is.
        new SharedPreference().addFavorite(activity, skins.items[0].getItemName().equals("Ninja Skin") ? skins.items[0] : skins.items[1]);
        ((Spinner) skins.getView().findViewById(R.id.spFilter)).setSelection(2);
        // Each spinner change gets time to apply, because the checks below read the adapter
        // without waiting.
        AppHost.settle(100);
        ((Spinner) skins.getView().findViewById(R.id.spCategory)).setSelection(17);
        RecyclerView results = skins.getView().findViewById(R.id.rcSearchResult);
        AppHost.settle(100);
        assertEquals(1, results.getAdapter().getItemCount());
        // The row is read from the adapter's data source, which holds what the list shows after
        // filtering.
        assertEquals("Ninja Skin", ((Item) ((RecycleViewAdapterPattern) results.getAdapter()).getDataSource().get(0)).getItemName());

        search.setQuery("no such thing", true);
        // A search with no match still sets items, and the count label must read zero.
        assertTrue(AppHost.waitFor(() -> ((SearchResultFragment) content()).items != null
                && "Results: 0".equals(((TextView) content().getView().findViewById(R.id.txtResultCount)).getText().toString())));
    }
}
