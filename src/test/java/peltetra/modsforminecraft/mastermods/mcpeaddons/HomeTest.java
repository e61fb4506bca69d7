/*
 * Tests the home screen end to end on Robolectric. The shared openHome helper, which other tests
 * also use, starts MainActivity and waits until six groups are loaded. The tests check hot items
 * and news, moving to lists and back, an error reply from the server, and the rating prompt on the
 * third open. A local server is started before each test, and one test points the app at a server
 * of its own through server.url.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import ZenleNix.View.GroupRecycler.GroupAdapter;
import ZenleNix.View.GroupRecycler.GroupItem;

import host.AppHost;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.Adapter.NewsPagerAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.FragmentListItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.SharedPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by each test so that content() can find the fragment currently shown.
     */
    MainActivity activity;

    @Before
    public void start() throws Exception {
        AppHost.startServer();
    }

    /** Opens the app as a user does and waits until the home screen shows its six groups. */
    static MainActivity openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // groupAdapter is a static field, so it is checked for null before its count is read.
        assertTrue(AppHost.waitFor(() -> FragmentHome.groupAdapter != null && FragmentHome.groupAdapter.getItemCount() == 6));
        return activity;
    }

    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void homeShowsHotItemsAndNewsAndOpensLists() {
        activity = openHome();
        Fragment home = content();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(home.getView()).contains("Faithful Textures\n5100")));
        ViewPager news = home.getView().findViewById(R.id.lviewpager);
        assertTrue(AppHost.waitFor(() -> news.getAdapter() != null && news.getAdapter().getCount() == 3));
        assertTrue(AppHost.texts(news).contains("Top 5 add-ons of November"));
        ((NewsPagerAdapter) news.getAdapter()).addItem();
        assertEquals(3, news.getAdapter().getCount());
        // A newly made adapter holds no pages.
        assertEquals(0, new NewsPagerAdapter().getCount());
        // Kept so the test can later tell that the home screen built a new adapter after
        // returning.
        GroupAdapter firstGroups = FragmentHome.groupAdapter;
        // The item count of group 4, compared after returning to show that no item was added
        // twice.
        int textures = ((GroupItem) firstGroups.getDataSource().get(4)).getListSingleItem().size();

        // Clicking lnMap opens a FragmentListItem that holds three items.
        home.getView().findViewById(R.id.lnMap).performClick();
        assertTrue(AppHost.waitFor(() -> content() instanceof FragmentListItem
                && ((FragmentListItem) content()).listCurrentItems.size() == 3
                && AppHost.texts(content().getView()).contains("Parkour Tower\nGia Hart\nAdventure")));

        // Going back returns to the home screen, which loads its groups again into a new adapter.
        activity.getSupportFragmentManager().popBackStackImmediate();
        // back on the home screen, its lists are loaded again and hold each item once
        assertTrue(AppHost.waitFor(() -> FragmentHome.groupAdapter != firstGroups && FragmentHome.groupAdapter.getItemCount() == 6));
        assertEquals(textures, ((GroupItem) FragmentHome.groupAdapter.getDataSource().get(4)).getListSingleItem().size());
        ViewPager newsAgain = content().getView().findViewById(R.id.lviewpager);
        assertTrue(AppHost.waitFor(() -> newsAgain.getAdapter() != null));
        assertEquals(3, newsAgain.getAdapter().getCount());
        RecyclerView groups = content().getView().findViewById(R.id.recyclerView);
        // The result is not asserted; the wait only gives rows time to be laid out before the
        // first one is used.
        AppHost.waitFor(() -> groups.getChildCount() > 0);
        // The first group's more button opens that group's full list, whose first item is then
        // checked by name.
        groups.getChildAt(0).findViewById(R.id.btnGroupMore).performClick();
        assertTrue(AppHost.waitFor(() -> content() instanceof FragmentListItem
                && ((FragmentListItem) content()).listCurrentItems.size() == 3));
        assertEquals("More Furniture", ((FragmentListItem) content()).listCurrentItems.get(0).getItemName());
    }

    @Test
    public void anErrorReplyClosesTheProgressAndSaysSo() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            byte[] body = "Server error".getBytes(StandardCharsets.UTF_8);
            // The reply has status 200 and a plain-text body, so the error has to be found in the
            // body itself.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        // Sends the app's requests to this server by way of VolleyService.
        System.setProperty("server.url", "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            assertTrue(AppHost.waitFor(() -> "Failed to connect to the server".equals(ShadowToast.getTextOfLatestToast())));
            // The progress dialog must be closed once the error has been handled.
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port bound.
            failing.stop(0);
        }
    }

    @Test
    public void thirdOpenAsksForARatingAndDataVersionIsKept() {
        SharedPreference preference = new SharedPreference();
        // With the saved count at 3, opening the app shows the rating dialog and the count becomes
        // 4.
        preference.saveNum(RuntimeEnvironment.getApplication(), 3);
        activity = openHome();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).findFirst().get();
        assertEquals("If you enjoy the app, please rate it on the store.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(4, preference.getNum(activity));
        // The saved data version becomes 3; it is polled because it may be written after the
        // screen appears.
        assertTrue(AppHost.waitFor(() -> preference.getDataVersion(activity) == 3));
    }
}
