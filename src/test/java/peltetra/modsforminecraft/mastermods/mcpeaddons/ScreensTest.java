/*
 * Covers the drawer screens: managing a world's packs, choosing a language, the FAQ, the about and
 * submit links, and the more-apps list. Each test starts the server and opens home. open() picks a
 * drawer entry and waits until the content container no longer holds the home fragment. The
 * helpers build a world on disk with pack manifests, read files back, and find the dialogs the
 * pack manager shows.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import host.AppHost;
import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.Constant;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Activity.MoreAppsActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Question.QuestionAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    MainActivity activity;
    int port;

    @Before
    public void start() throws Exception {
        port = AppHost.startServer();
        activity = HomeTest.openHome();
    }

    Fragment open(int drawerEntry) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerEntry, 0);
        // Once home is replaced, the entry's fragment is read from the container.
        AppHost.waitFor(() -> false == activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FragmentHome);
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Parent folders are created first. The file is then overwritten using the platform default
     * charset that FileWriter uses.
     */
    static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    /**
     * Writes a pack_manifest.json whose header holds the given pack id and name, with version
     * 1.0.0.
     */
    static void pack(File folder, String id, String name) throws IOException {
        write(new File(folder, "pack_manifest.json"), "{\"header\":{\"pack_id\":\"" + id + "\",\"name\":\"" + name + "\",\"packs_version\":\"1.0.0\"}}");
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Returns the newest framework AlertDialog still showing, or null when there is none. The pack
     * dialogs are support-library dialogs, so packDialog finds them instead.
     */
    static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).reduce((a, b) -> b).orElse(null);
    }

    /**
     * Waits until the newest dialog is a showing support AlertDialog and returns it.
     */
    static android.support.v7.app.AlertDialog packDialog() {
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        return (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void choose(ListView list, int position) {
        // The row view is built by the adapter, because performItemClick needs a view. The short
        // settle lets the listener act.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppHost.settle(50);
    }

    @Test
    public void managePacksListsAndRemovesAWorldsPacks() throws Exception {
        // With the game installed but no world on disk, the remove button must report that no
        // world was found.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        game.applicationInfo = new android.content.pm.ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(activity.getPackageManager()).installPackage(game);
        Fragment manage = open(R.id.nav_manage);
        manage.getView().findViewById(R.id.btnRemoveTextures).performClick();
        assertEquals(activity.getString(R.string.no_world_found_error), ((TextView) alert().findViewById(android.R.id.message)).getText().toString());

        AppHost.settle(50);
        File world = new File(Constant.MINECRAFT_WORLD_DIR, "world1");
        write(new File(world, "levelname.txt"), "My World");
        pack(new File(world, "behavior_packs/cool_b"), "b1", "Cool Mod");
        pack(new File(world, "resource_packs/cool_r"), "r1", "Cool Mod");
        pack(new File(world, "resource_packs/shiny"), "r2", "Shiny Blocks");
        // an empty behavior list while textures are removed, and a resource pack listed twice in a row
        write(new File(world, "world_behavior_packs.json"), "");
        write(new File(world, "world_resource_packs.json"), "[{\"pack_id\":\"r1\",\"version\":\"1.0.0\"},{\"pack_id\":\"r2\",\"version\":\"1.0.0\"},{\"pack_id\":\"r2\",\"version\":\"1.0.0\"}]");

        manage.getView().findViewById(R.id.btnRemoveTextures).performClick();
        // The first dialog lists worlds. Choosing row 0 opens the pack list for that world.
        choose(packDialog().findViewById(R.id.lvRemove), 0);
        android.support.v7.app.AlertDialog packs = packDialog();
        ListView list = packs.findViewById(R.id.lvAddon);
        // There are two rows although the world list holds three entries, because r2 appears twice
        // but is listed once.
        assertEquals(2, list.getCount());
        Button selectAll = packs.findViewById(R.id.btnSelectAll);
        selectAll.performClick();
        assertEquals(activity.getString(R.string.uncheck_all), selectAll.getText().toString());
        // Row order is not assumed. The Shiny row is found by its text and the other row is tapped
        // to uncheck it, so only Shiny is removed.
        int shiny = "Shiny".equals(((TextView) list.getAdapter().getView(0, null, list)).getText().toString()) ? 0 : 1;
        list.getAdapter().getView(1 - shiny, null, list).performClick();
        packs.findViewById(R.id.btnRemove).performClick();
        assertTrue(AppHost.waitFor(() -> !new File(world, "resource_packs/shiny").exists()));
        assertTrue(AppHost.waitFor(() -> {
            try {
                // Removal must delete the pack folder and both duplicate r2 entries from the world
                // list, leaving only r1.
                return read(new File(world, "world_resource_packs.json")).equals("[{\"pack_id\":\"r1\",\"version\":\"1.0.0\"}]");
            } catch (IOException e) {
                return false;
            }
        }));

        // The behavior list now names b1, which shares the name Cool Mod with r1.
        write(new File(world, "world_behavior_packs.json"), "[{\"pack_id\":\"b1\",\"version\":\"1.0.0\"}]");
        manage.getView().findViewById(R.id.btnRemoveAddons).performClick();
        choose(packDialog().findViewById(R.id.lvRemove), 0);
        packs = packDialog();
        // One row although b1 and r1 are both present. Removing it deletes both folders and
        // empties both lists.
        assertEquals(1, ((ListView) packs.findViewById(R.id.lvAddon)).getCount());
        packs.findViewById(R.id.btnSelectAll).performClick();
        packs.findViewById(R.id.btnRemove).performClick();
        assertTrue(AppHost.waitFor(() -> !new File(world, "behavior_packs/cool_b").exists() && !new File(world, "resource_packs/cool_r").exists()));
        assertTrue(AppHost.waitFor(() -> {
            try {
                return read(new File(world, "world_behavior_packs.json")).equals("[]") && read(new File(world, "world_resource_packs.json")).equals("[]");
            } catch (IOException e) {
                return false;
            }
        }));
    }

    @Test
    public void choosingTheSecondLanguageRestartsTheAppInIt() {
        Fragment language = open(R.id.nav_language);
        ListView list = language.getView().findViewById(R.id.list_language);
        assertEquals(2, list.getCount());
        // Choosing the second language must start MainActivity again. An activity built from that
        // intent must show its title in that language.
        choose(list, 1);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("Mods para Minecraft PE", restarted.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void faqListsTheQuestionsWithAnswersAndMailsAQuestion() {
        Fragment faq = open(R.id.nav_faq);
        ListView list = faq.getView().findViewById(R.id.question_list);
        // Five questions. The first row's texts start with its question followed by its answer.
        assertEquals(5, list.getCount());
        assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).startsWith("How do I install an item?\nOpen the item and tap Install."));
        // a row reused from one without an image shows the next row's image
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (String image : new String[]{"", "http://127.0.0.1:" + port + "/images/faq.png"}) {
            HashMap<String, String> row = new HashMap<>();
            row.put("question", "Q");
            row.put("answer", "A");
            row.put("image_url", image);
            rows.add(row);
        }
        QuestionAdapter questions = new QuestionAdapter(activity, rows);
        // The view returned for row 0 is passed as convertView when row 1 is built, and visibility
        // is read on the result.
        View reused = questions.getView(1, questions.getView(0, null, list), list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.img_question).getVisibility());
        faq.getView().findViewById(R.id.fab_question).performClick();
        // The button starts a chooser, so the mail intent is read from the chooser's EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("contact@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Question about the app", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aboutAndSubmitButtonsStartTheirIntents() {
        Fragment about = open(R.id.nav_about);
        about.getView().findViewById(R.id.ic_email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("About the app", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        AppHost.settle(50);
        about.getView().findViewById(R.id.ic_twitter).performClick();
        // The social icons start intents whose data is an app-scheme link, read back through
        // getDataString.
        assertEquals("twitter://user?user_id=1000000000000000000", shadowOf(activity).getNextStartedActivity().getDataString());
        AppHost.settle(50);
        about.getView().findViewById(R.id.ic_facebook).performClick();
        assertEquals("fb://page/100000000000000", shadowOf(activity).getNextStartedActivity().getDataString());

        Fragment submit = open(R.id.nav_submit);
        submit.getView().findViewById(R.id.btnSubmit).performClick();
        mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("submissions@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Item submission", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void moreAppsListsTheConfiguredAppsButThisOne() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        // More apps is a separate activity, so it is built from the intent the drawer started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
        // Fourteen entries come from the value MORE_APPS holds before this test changes it.
        assertEquals(14, ((RecyclerView) moreApps.findViewById(R.id.rvMoreApp)).getAdapter().getItemCount());

        // MORE_APPS is a static JSON string read when the activity is built. The entry whose
        // packageName is this app's is left out, so one of the two entries remains.
        FragmentHome.MORE_APPS = "[{\"icon\":\"\",\"name\":\"This app\",\"packageName\":\"" + activity.getPackageName()
                + "\"},{\"icon\":\"\",\"name\":\"Maps\",\"packageName\":\"com.example.studiob.maps\"}]";
        moreApps = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
        RecyclerView apps = moreApps.findViewById(R.id.rvMoreApp);
        assertEquals(1, apps.getAdapter().getItemCount());
        assertFalse(AppHost.texts(moreApps.getWindow().getDecorView()).contains("This app"));
    }
}
