/*
 * Drives account and coin flows through Robolectric against a local HTTP server started before
 * each test. Each test checks both what the screens show and what the server then reports for the
 * user. Helpers sign a user in, fetch the server's raw user record over HTTP, wait for a dialog of
 * a given type, and read a TextView from a dialog. The tests cover sign-in and sign-out state,
 * unlocking a priced item with enough or too few coins, and the daily spin. Every test signs out
 * afterwards so the Firebase user does not carry over into the next one.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import host.AppHost;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.BuyCoinDialog;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.GetCoinDialog;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog.PremiumDialog;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.FragmentItemDetail;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Login.LoginActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate.RotateActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The port the server listens on for this run; the URLs built below go to it directly.
     */
    int port;

    @Before
    public void start() throws Exception {
        port = AppHost.startServer();
    }

    @After
    public void signOut() {
        // Runs after every test so that the next test starts with no one signed in.
        FirebaseAuth.getInstance().signOut();
    }

    static void signIn(String uid, String name) {
        FirebaseAuth.getInstance().signInForRun(new FirebaseUser(uid, name, Uri.parse("http://127.0.0.1/" + uid + ".png")));
    }

    String userOnServer(String uid) throws Exception {
        // Reads the user record straight from the server without going through the app, so
        // assertions see what was actually stored.
        URL url = new URL("http://127.0.0.1:" + port + "/mine-craft-sv/index.php/login/get_user_info?user_id=" + uid);
        try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole reply as one string.
            return in.useDelimiter("\\A").next();
        }
    }

    static <T extends Dialog> T shown(Class<T> type) {
        // Waits until a showing dialog of the type exists, then returns the newest one; reduce
        // keeps the last match, so an older dialog of the same type is passed over.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing())));
        return type.cast(ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).get());
    }

    static String text(Dialog dialog, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the dialog.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens the priced add-on "More Furniture" (150 coins) from the home screen as a tap does. */
    MainActivity openPricedItem() {
        MainActivity activity = HomeTest.openHome();
        // Calls the group click listener for position 2 of group 0, which is what tapping that
        // item does.
        FragmentHome.groupAdapter.groupOnItemClickListener.OnGroupItemClick(0, 2);
        return activity;
    }

    @Test
    public void signInLogsTheUserInOnTheServerAndSignOutClearsTheirState() throws Exception {
        // With no user signed in, the login screen starts the sign-in screen for a result.
        LoginActivity nobody = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent signInScreen = shadowOf(nobody).getNextStartedActivityForResult().intent;
        assertEquals(AuthUI.ACTION_SIGN_IN, signInScreen.getAction());
        // an account without a profile photo is logged in with an empty avatar
        FirebaseAuth.getInstance().signInForRun(new FirebaseUser("no-photo", "No Photo", null));
        // Returning RESULT_OK from the sign-in screen makes the app log the now signed-in user in
        // on the server.
        shadowOf(nobody).receiveResult(signInScreen, Activity.RESULT_OK, new Intent());
        assertTrue(AppHost.waitFor(() -> {
            try {
                return userOnServer("no-photo").contains("\"user_name\":\"No Photo\",\"user_avatar\":\"\"");
            } catch (Exception e) {
                return false;
            }
        }));

        signIn("new-user", "New Player");
        // With a user already signed in, the screen shows that user's name as its title instead of
        // starting sign-in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        assertEquals("New Player", login.getSupportActionBar().getTitle().toString());
        assertTrue(AppHost.waitFor(() -> {
            try {
                // A user seen for the first time is stored with 0 coins.
                return userOnServer("new-user").contains("\"user_name\":\"New Player\",\"user_avatar\":\"http://127.0.0.1/new-user.png\",\"user_coin\":\"0\"");
            } catch (Exception e) {
                return false;
            }
        }));
        // Gives pending work time to finish before checking that a new user is not premium.
        AppHost.settle(500);
        assertFalse(MainActivity.isPremium);

        // Seeds an unlocked item and premium status so the test can see sign-out clear both.
        Const.unlocked_items.add("2");
        MainActivity.isPremium = true;
        assertTrue(shadowOf(login).clickMenuItem(R.id.sign_out));
        assertTrue(Const.unlocked_items.isEmpty());
        assertFalse(MainActivity.isPremium);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void enoughCoinsUnlockAPricedItemOnce() throws Exception {
        signIn("rich-user", "Rich Player");
        MainActivity activity = openPricedItem();
        PremiumDialog premium = shown(PremiumDialog.class);
        // The server holds 1000 coins for this user, and the item costs 150.
        assertTrue(AppHost.waitFor(() -> text(premium, R.id.txtMyCoin).equals("1000") && text(premium, R.id.txtPrice).equals("150")));

        // With enough coins, the premium dialog closes and a confirmation message appears in its
        // place.
        premium.findViewById(R.id.btnUnlock).performClick();
        assertTrue(AppHost.waitFor(() -> !premium.isShowing() && ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(android.R.id.message) != null && text(d, android.R.id.message).equals("The item is unlocked."))));
        assertEquals("Item unlocked", ShadowToast.getTextOfLatestToast());
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The install row becomes visible once the item is unlocked.
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.ln_Install).getVisibility());
        // 1000 - 150 = 850 coins remain on the server.
        assertTrue(userOnServer("rich-user").contains("\"user_coin\":\"850\""));

        // Clearing the recorded dialogs means the check below sees only dialogs from the second
        // visit.
        ShadowDialog.reset();
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Opens the same item a second time from the home screen.
        FragmentHome.groupAdapter.groupOnItemClickListener.OnGroupItemClick(0, 2);
        assertTrue(AppHost.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FragmentItemDetail));
        AppHost.settle(1000);
        // No premium dialog appears on the second visit, so the item is not offered for sale
        // again.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof PremiumDialog));
    }

    @Test
    public void tooFewCoinsOfferMoreCoinsAndUnlockNothing() throws Exception {
        signIn("poor-user", "Poor Player");
        openPricedItem();
        PremiumDialog premium = shown(PremiumDialog.class);
        // 20 coins is less than the price of 150.
        assertTrue(AppHost.waitFor(() -> text(premium, R.id.txtMyCoin).equals("20")));
        premium.findViewById(R.id.btnUnlock).performClick();
        GetCoinDialog getCoin = shown(GetCoinDialog.class);
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        // The premium dialog stays open beneath the offer to get more coins.
        assertTrue(premium.isShowing());

        getCoin.findViewById(R.id.btnBuyCoin).performClick();
        // Choosing a coin package only opens billing; with no completed purchase, nothing is sent
        // to the server.
        shown(BuyCoinDialog.class).findViewById(R.id.buy_099).performClick();
        AppHost.settle(500);
        // The balance stays at 20 and the list of unlocked items stays empty.
        assertTrue(userOnServer("poor-user").contains("\"user_coin\":\"20\""));
        URL unlocked = new URL("http://127.0.0.1:" + port + "/mine-craft-sv/index.php/detail/get_unlocked_items?user_id=poor-user");
        try (Scanner in = new Scanner(unlocked.openStream(), "UTF-8")) {
            assertEquals("[]", in.useDelimiter("\\A").next());
        }
    }

    @Test
    public void luckySpinShowsTheUserWinnersAndCreditsOneSpin() throws Exception {
        signIn("rich-user", "Rich Player");
        RotateActivity rotate = Robolectric.buildActivity(RotateActivity.class).setup().visible().get();
        RecyclerView winners = rotate.findViewById(R.id.rvWinners);
        // The winners list starts with five entries and the balance reads 1000 coins.
        assertTrue(AppHost.waitFor(() -> winners.getAdapter() != null && winners.getAdapter().getItemCount() == 5
                && ((TextView) rotate.findViewById(R.id.txt_coin)).getText().toString().equals("1000 coins")));
        assertEquals("Rich Player", ((TextView) rotate.findViewById(R.id.txt_username)).getText().toString());
        assertTrue(AppHost.waitFor(() -> ((TextView) rotate.findViewById(R.id.txt_message)).getText().toString().equals("You have a free spin!")));

        // The first spin is free; it adds one entry to the winners list and shows a "You won N
        // coins!" message.
        rotate.findViewById(R.id.img_rotate).performClick();
        assertTrue(AppHost.waitFor(() -> winners.getAdapter().getItemCount() == 6));
        String won = ((TextView) rotate.findViewById(R.id.txt_message)).getText().toString();
        assertTrue(won, won.matches("You won \\d+ coins!"));
        // Strips the non-digits from the message to get the prize, so "You won 50 coins!" gives
        // 1000 + 50 = 1050.
        int coins = 1000 + Integer.parseInt(won.replaceAll("\\D", ""));
        assertTrue(AppHost.waitFor(() -> ((TextView) rotate.findViewById(R.id.txt_coin)).getText().toString().equals(coins + " coins")));

        // A second spin right away is refused with the 24-hour wait message.
        rotate.findViewById(R.id.img_rotate).performClick();
        assertTrue(AppHost.waitFor(() -> ((TextView) rotate.findViewById(R.id.txt_message)).getText().toString().equals("Your next spin is in 24 hours")));

        // The more-coins button opens the coin package dialog.
        rotate.findViewById(R.id.more_coin).performClick();
        shown(BuyCoinDialog.class);
    }
}
