/*
 * Checks the item detail screen reached from the home add-on group. On the info tab it covers the
 * text, the image pager, the suggested items and the more-items link. On the comment tab it covers
 * the comment list and posting. Each test starts the local server and opens home. openAddon taps a
 * row in the first group once it is laid out, and tab() waits for the detail screen's child
 * fragment of the requested class. Signing out after each test keeps a signed-in user from
 * carrying over.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.FragmentItemDetail;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab.TabCommentFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab.TabInfoFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.FragmentListItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailTest {
    MainActivity activity;

    @Before
    public void start() throws Exception {
        AppHost.startServer();
        activity = HomeTest.openHome();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps the item at a position of the first (add-on) group on the home screen. */
    FragmentItemDetail openAddon(int position) {
        RecyclerView groups = content().getView().findViewById(R.id.recyclerView);
        // getChildAt reads only attached views, so both the group list and the first group's inner
        // list must have laid out enough rows. position counts those attached rows.
        assertTrue(AppHost.waitFor(() -> groups.getChildCount() > 0
                && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.groupRecyclerView)).getChildCount() > position));
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.groupRecyclerView)).getChildAt(position).performClick();
        assertTrue(AppHost.waitFor(() -> content() instanceof FragmentItemDetail));
        return (FragmentItemDetail) content();
    }

    <T extends Fragment> T tab(FragmentItemDetail detail, Class<T> type) {
        // Tabs are child fragments that may be added after the detail screen appears, so the wait
        // comes before the lookup. The first fragment of the class is returned.
        assertTrue(AppHost.waitFor(() -> detail.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance)));
        return type.cast(detail.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void freeItemShowsItsInfoSuggestedAndMoreItems() {
        FragmentItemDetail detail = openAddon(1);
        TabInfoFragment info = tab(detail, TabInfoFragment.class);
        String texts = AppHost.texts(info.getView());
        // The tab's collected texts must contain this run in this order: name, author, version,
        // the change notes and the description, one per line.
        assertTrue(texts, texts.contains("Dragon Mounts\nAva Stone\n1.2\nWhat's new\nSaddles for baby dragons.\nTame and ride dragons."));
        // The preview pager must hold two pages for this item.
        assertEquals(2, ((ViewPager) info.getView().findViewById(R.id.presentViewpager)).getAdapter().getCount());

        RecyclerView suggested = info.getView().findViewById(R.id.rcSuggest);
        assertTrue(AppHost.waitFor(() -> suggested.getAdapter() != null && suggested.getChildCount() == 2));
        info.getView().findViewById(R.id.btn_more).performClick();
        // More opens a list of two items. Popping the list returns to the same detail screen, so
        // the suggested rows held above are still attached.
        assertTrue(AppHost.waitFor(() -> content() instanceof FragmentListItem && ((FragmentListItem) content()).listCurrentItems.size() == 2));
        activity.getSupportFragmentManager().popBackStackImmediate();

        suggested.getChildAt(0).performClick();
        // Tapping a suggestion must open a new detail fragment, so the check requires it to be a
        // different instance.
        assertTrue(AppHost.waitFor(() -> content() != detail && content() instanceof FragmentItemDetail));
        assertEquals("Zombie Apocalypse", ((FragmentItemDetail) content()).currentItem.getItemName());
    }

    @Test
    public void commentTabListsAndPostsComments() {
        // Signs in a user for this test only; the After method signs out.
        FirebaseAuth.getInstance().signInForRun(new FirebaseUser("rich-user", "Rich Player", Uri.parse("http://127.0.0.1/rich.png")));
        FragmentItemDetail detail = openAddon(1);
        TabCommentFragment comments = tab(detail, TabCommentFragment.class);
        RecyclerView list = comments.getView().findViewById(R.id.rcComment);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1
                && AppHost.texts(list).contains("Rich Player") && AppHost.texts(list).contains("My kids love the dragons!")));

        EditText box = detail.getView().findViewById(R.id.edtComment);
        // A blank comment is sent first. The list must then reach two entries, so the blank send
        // adds nothing.
        box.setText("   ");
        detail.getView().findViewById(R.id.btnSendComment).performClick();
        box.setText("Best add-on ever");
        detail.getView().findViewById(R.id.btnSendComment).performClick();
        assertEquals("", box.getText().toString());
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2 && AppHost.texts(list).contains("Best add-on ever")));
        // After a pause the count is checked again, so a second copy of the comment added late
        // fails the test.
        AppHost.settle(500);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
