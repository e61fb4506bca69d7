/*
 * Runs the news flow against the local server with a signed-in user. The test opens news from the
 * drawer and checks the day groups and headlines. It then opens one story and checks its title,
 * HTML body and comment count, and finally lists and posts comments. The activity is built
 * directly after sign-in, without the home helper, and the After method signs out.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons;

import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.Comment.NewsCommentFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDetailFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    MainActivity activity;

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void newsListDetailAndCommentsFromTheServer() throws Exception {
        AppHost.startServer();
        // Sign-in comes before the activity is built, so the app sees this user from its first
        // screen.
        FirebaseAuth.getInstance().signInForRun(new FirebaseUser("poor-user", "Poor Player", Uri.parse("http://127.0.0.1/poor.png")));
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_news, 0);
        assertTrue(AppHost.waitFor(() -> content() instanceof NewsFragment));
        RecyclerView days = content().getView().findViewById(R.id.recyclerView);
        // Both day groups must be laid out, because the text check and getChildAt read attached
        // views only.
        assertTrue(AppHost.waitFor(() -> days.getAdapter().getItemCount() == 2 && days.getChildCount() == 2));
        // Each day's date heads its own headlines, with the newer day first.
        assertTrue(AppHost.texts(days).startsWith("2026-12-01\nTop 5 add-ons of November\nCaves update is out\n2026-11-20\nHow to build a redstone door"));

        RecyclerView firstDay = days.getChildAt(0).findViewById(R.id.groupRecyclerView);
        // Opens the second headline of the first day.
        firstDay.getChildAt(1).performClick();
        assertTrue(AppHost.waitFor(() -> content() instanceof NewsDetailFragment));
        Fragment detail = content();
        Button comments = detail.getView().findViewById(R.id.btn_comment);
        // The comment button's label must carry the story's comment count once it has loaded.
        assertTrue(AppHost.waitFor(() -> comments.getText().toString().equals("Comments (1)")));
        assertTrue(AppHost.texts(detail.getView()).startsWith("Caves update is out"));
        WebView html = detail.getView().findViewById(R.id.web_content);
        assertTrue(AppHost.waitFor(() -> shadowOf(html).getLastLoadDataWithBaseURL() != null));
        // The body HTML is expected to be passed to loadDataWithBaseURL unchanged.
        assertEquals("<h1>Caves update</h1><p>Deeper caves and new ores.</p>", shadowOf(html).getLastLoadDataWithBaseURL().data);

        comments.performClick();
        assertTrue(AppHost.waitFor(() -> content() instanceof NewsCommentFragment));
        RecyclerView list = content().getView().findViewById(R.id.rcComment);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1 && AppHost.texts(list).contains("Can't wait to explore!")));

        EditText box = content().getView().findViewById(R.id.edtComment);
        // A whitespace-only comment is sent first, and the settle gives it time to have any effect
        // before the real comment.
        box.setText("  ");
        content().getView().findViewById(R.id.btnSendComment).performClick();
        AppHost.settle(50);
        box.setText("Found diamonds already");
        content().getView().findViewById(R.id.btnSendComment).performClick();
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2 && AppHost.texts(list).contains("Found diamonds already")));
        // After a pause the list must still hold two, so the post is not added twice. The button
        // on the detail screen must show the new count.
        AppHost.settle(500);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Comments (2)", comments.getText().toString());
    }
}
