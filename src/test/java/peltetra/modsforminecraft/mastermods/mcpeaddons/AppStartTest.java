/*
 * Starts MainActivity against the local server and checks the frame of the screen and the home
 * groups it loads. The test confirms that the application is a MineCraftApp, that the toolbar and
 * drawer exist, that a FragmentHome fills R.id.content, and that six groups arrive with the
 * expected titles and items.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons;

import ZenleNix.View.GroupRecycler.GroupItem;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void mainActivityStartsWithHotGroupsFromTheServer() throws Exception {
        AppHost.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();

        assertTrue(activity.getApplication() instanceof MineCraftApp);
        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        Fragment content = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(content instanceof FragmentHome);

        RecyclerView groups = content.getView().findViewById(R.id.recyclerView);
        // Groups load over the network, so the count is polled until all six have arrived.
        assertTrue(AppHost.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 6));
        // Reads the groups through the static FragmentHome.groupAdapter rather than through the
        // RecyclerView.
        GroupItem addons = (GroupItem) FragmentHome.groupAdapter.getDataSource().get(0);
        assertEquals("Popular AddOn", addons.getHeaderTitle());
        assertEquals("Zombie Apocalypse", ((Item) addons.getListSingleItem().get(0)).getItemName());
        // Index 5 is the last of the six groups, and it holds ten items.
        GroupItem seeds = (GroupItem) FragmentHome.groupAdapter.getDataSource().get(5);
        assertEquals("Popular Seed", seeds.getHeaderTitle());
        assertEquals(10, seeds.getListSingleItem().size());
        // An item's name and the number shown with it are matched as one text with a newline
        // between them.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(content.getView()).contains("Dragon Mounts\n1520")));
    }
}
