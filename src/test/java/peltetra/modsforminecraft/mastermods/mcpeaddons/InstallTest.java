/*
 * Drives the install flow under Robolectric from a tap on a home item to what lands on disk or on
 * screen. Each test starts the local catalogue server and opens home. Most tests then register the
 * game package with its pack folders and one world. Each taps a group item and presses Install,
 * then checks the dialogs, files, server counts or started activities that follow. install() needs
 * the detail fragment and its view in the content container before it can press the button. The
 * dialog helpers search every dialog ShadowDialog has recorded, so a check can match a dialog that
 * is not the newest.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import catalogue.CatalogueServer;
import host.AppHost;
import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.Constant;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.FragmentItemDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {
    /**
     * Group positions passed to OnGroupItemClick, in the order these tests expect the home groups
     * to appear.
     */
    static final int ADDONS = 0, MODS = 1, MAPS = 2, SKINS = 3, TEXTURES = 4;
    MainActivity activity;
    /**
     * Port returned by AppHost.startServer, kept so itemsOnServer can query the server outside the
     * app.
     */
    int port;

    @Before
    public void start() throws Exception {
        port = AppHost.startServer();
        activity = HomeTest.openHome();
        // Storage permissions are granted before any test, so downloads and pack writes to
        // external folders need no runtime request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Registers the game as installed, with its pack folders and a world named "My World", as the game leaves them. */
    void installGame() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        game.versionCode = 871000400;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        // Beyond the package, the launcher activity and its MAIN/LAUNCHER filter are registered,
        // so a launch intent for the package can resolve.
        shadowOf(activity.getPackageManager()).installPackage(game);
        ComponentName launcher = new ComponentName(game.packageName, "com.mojang.minecraftpe.MainActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        new File(Constant.RESOURCE_PACK_DIR).mkdirs();
        new File(Constant.BEHAVIOR_PACK_DIR).mkdirs();
        // One world, folder world1, whose levelname.txt gives its name; the texture tests expect
        // exactly one row when a world is chosen.
        File world = new File(Constant.MINECRAFT_WORLD_DIR, "world1");
        world.mkdirs();
        try (FileWriter name = new FileWriter(new File(world, "levelname.txt"))) {
            name.write("My World");
        }
    }

    /** Opens the home item at group/child as a tap does and presses Install. */
    void install(int group, int child) {
        FragmentHome.groupAdapter.groupOnItemClickListener.OnGroupItemClick(group, child);
        // The click goes through the static adapter's listener, and the detail fragment may be
        // added later. The wait therefore also needs the fragment's view, where the Install button
        // is looked up.
        assertTrue(AppHost.waitFor(() -> content() instanceof FragmentItemDetail && content().getView() != null));
        content().getView().findViewById(R.id.btnInstall).performClick();
    }

    /**
     * Re-read on every call, so it always returns whatever fragment the content container holds
     * after navigation.
     */
    Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Returns an empty string for a dialog without the standard message view, so the startsWith
     * and equals checks never see null.
     */
    static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * Matches by prefix on dialogs still showing, so a dismissed dialog with the same text does
     * not count.
     */
    static boolean showing(String message) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && message(d).startsWith(message));
    }

    /**
     * reduce keeps the second of each pair, which leaves the last showing AlertDialog. get()
     * throws NoSuchElementException when none is showing.
     */
    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing())
                .reduce((first, second) -> second).get();
    }

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole response as
     * one token.
     */
    String itemsOnServer() throws Exception {
        try (Scanner in = new Scanner(new URL("http://127.0.0.1:" + port + "/mine-craft-sv/index.php/general/get_all_item").openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void textureIsDownloadedUnpackedIntoTheGameAndAddedToAWorld() throws Exception {
        installGame();
        install(TEXTURES, 0);
        // All shown dialogs are searched, not only the latest, so the progress dialog is still
        // found if the confirm prompt has already replaced it.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog
                && message(d).equals("Downloading…"))));
        // A finished unpack leaves the manifest in a subfolder of the resource pack folder named
        // after the pack.
        File pack = new File(Constant.RESOURCE_PACK_DIR, "faithful_textures/manifest.json");
        assertTrue(AppHost.waitFor(pack::isFile));
        assertTrue(AppHost.waitFor(() -> showing("Install this item into Minecraft PE?")));
        // The server's own item list must show the raised count, proving the download was reported
        // as well as saved.
        assertTrue(itemsOnServer().contains("\"download_count\":\"5101\""));

        // The neutral button leads to the world choice. The list must have one row, matching the
        // single world from installGame.
        latestAlert().getButton(Dialog.BUTTON_NEUTRAL).performClick();
        assertTrue(AppHost.waitFor(() -> latestAlert().getListView() != null && latestAlert().getListView().getCount() == 1));
        latestAlert().getListView().performItemClick(null, 0, 0);
        File worldPacks = new File(Constant.MINECRAFT_WORLD_DIR, "world1/world_resource_packs.json");
        assertTrue(AppHost.waitFor(worldPacks::isFile));
        String json = new String(Files.readAllBytes(worldPacks.toPath()), StandardCharsets.UTF_8);
        // The world's pack list must hold the pack id as the name-based (type 3) UUID of the
        // folder name faithful_textures.
        assertTrue(json, json.contains("\"pack_id\":\"" + java.util.UUID.nameUUIDFromBytes("faithful_textures".getBytes(StandardCharsets.UTF_8))));
        // Adding the pack to a world also copies it into that world's own resource_packs folder.
        assertTrue(new File(Constant.MINECRAFT_WORLD_DIR, "world1/resource_packs/faithful_textures/pack_icon.png").isFile());
    }

    @Test
    public void withoutTheGameTheInstallDialogShows() throws Exception {
        // installGame is not called here, so the app finds no game package.
        install(TEXTURES, 0);
        assertTrue(AppHost.waitFor(() -> showing("Minecraft PE is not installed.")));
        // The negative button dismisses the alert before the next case.
        latestAlert().getButton(Dialog.BUTTON_NEGATIVE).performClick();

        // the game is removed while the app offers to open an add-on or a skin in it
        removeGameWhileOffered(ADDONS, "Open Minecraft PE to import now?");
        // Closes the not-installed alert left by the add-on case before the skin case starts.
        latestAlert().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        removeGameWhileOffered(SKINS, "Do you want to set downloaded skin");
    }

    /**
     * Installs the game, goes back from the detail screen, opens the group's first item and waits
     * for its offer. The game is removed before the positive button is pressed, so the app must
     * look for the game again at that moment and show the not-installed alert.
     */
    void removeGameWhileOffered(int group, String offer) throws Exception {
        installGame();
        activity.getSupportFragmentManager().popBackStackImmediate();
        install(group, 0);
        assertTrue(AppHost.waitFor(() -> showing(offer)));
        // Both the launcher activity and the package are removed, so neither a package lookup nor
        // a launch intent can find the game.
        shadowOf(activity.getPackageManager()).removeActivity(new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity"));
        shadowOf(activity.getPackageManager()).removePackage("com.mojang.minecraftpe");
        latestAlert().getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> showing("Minecraft PE is not installed.")));
    }

    @Test
    public void cancellingADownloadLetsTheDeviceSleep() throws Exception {
        installGame();
        // The executor drops every task it is given, so the download never runs and the progress
        // dialog stays up until it is cancelled.
        ShadowPausedAsyncTask.overrideExecutor(download -> { });
        install(TEXTURES, 0);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
        // A wake lock is held while the download dialog shows. Cancelling the dialog must release
        // it.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        ShadowDialog.getLatestDialog().cancel();
        assertTrue(AppHost.waitFor(() -> !ShadowPowerManager.getLatestWakeLock().isHeld()));
    }

    @Test
    public void aModAsksForALauncher() throws Exception {
        // With the game installed, a mod still ends in the launcher message rather than an install
        // prompt.
        installGame();
        install(MODS, 0);
        assertTrue(AppHost.waitFor(() -> showing("This mod needs a launcher.")));
    }

    @Test
    public void aCorruptTextureIsReportedToTheServer() throws Exception {
        installGame();
        // The second texture goes through the same prompt and world choice. After the choice, the
        // server must record a corrupted report for item id 12, and the corrupted message must
        // show.
        install(TEXTURES, 1);
        assertTrue(AppHost.waitFor(() -> showing("Install this item into Minecraft PE?")));
        latestAlert().getButton(Dialog.BUTTON_NEUTRAL).performClick();
        assertTrue(AppHost.waitFor(() -> latestAlert().getListView() != null && latestAlert().getListView().getCount() == 1));
        latestAlert().getListView().performItemClick(null, 0, 0);
        assertTrue(AppHost.waitFor(() -> CatalogueServer.corruptedReports().contains("12")));
        assertTrue(showing("Item data file is corrupted"));
    }

    @Test
    public void addOnMapAndSkinImportByTheirOwnBranches() throws Exception {
        installGame();
        install(ADDONS, 0);
        assertTrue(AppHost.waitFor(() -> showing("Open Minecraft PE to import now?")));
        // The add-on is saved as an .mcaddon file under the app's folder by the time the import
        // prompt shows.
        assertTrue(new File(Constant.PELLEVO_MINECRAFT_DIR, "addons/zombie_apocalypse.mcaddon").isFile());

        // Popping the detail screen returns to home, so the next install() can open another item.
        activity.getSupportFragmentManager().popBackStackImmediate();
        install(MAPS, 1);
        // A map is handed straight to the game. peekNextStartedActivity looks without consuming,
        // so getNextStartedActivity below reads the same intent to check its package.
        assertTrue(AppHost.waitFor(() -> {
            Intent started = shadowOf(activity).peekNextStartedActivity();
            return started != null && started.getData() != null && started.getData().getPath().endsWith("sky_castle.mcworld");
        }));
        assertEquals("com.mojang.minecraftpe", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        activity.getSupportFragmentManager().popBackStackImmediate();
        install(SKINS, 0);
        assertTrue(AppHost.waitFor(() -> showing("Do you want to set downloaded skin")));
        // The neutral button of the skin prompt saves the image under the public Pictures folder
        // and writes a skins.json under the app folder.
        latestAlert().getButton(Dialog.BUTTON_NEUTRAL).performClick();
        assertTrue(AppHost.waitFor(() -> new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "skin/knight_skin.png").isFile()));
        assertTrue(new File(Constant.PELLEVO_MINECRAFT_DIR, "skins/knight_skin/skins.json").isFile());
    }
}
