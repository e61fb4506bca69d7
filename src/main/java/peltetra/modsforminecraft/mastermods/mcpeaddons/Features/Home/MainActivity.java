/*
 * Hosts the app's screens. onCreate applies the saved language, inflates the layout, injects the
 * billing, volley and coin services, wires the drawer and the search box, and puts FragmentHome in
 * R.id.content. Other screens replace that container through display, each adding a back stack
 * entry, so the toolbar home button either goes back or opens the drawer. Several static fields
 * are shared with other classes: isPremium, the interstitial ad, the permission helpers and
 * versionV4. restartActivity sends the app back here.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.About.AboutFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Language.LanguageFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Activity.MoreAppsActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Login.LoginActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ManageItem.ManageFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Question.QuestionFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate.RotateActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Search.SearchResultFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Submit.SubmitFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Helper.PermissionHelper;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IBuyCoinService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

/**
 * The launcher: toolbar with search, navigation drawer, and the screens in R.id.content.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    @Inject
    IInAppBillingService inAppBillingService;
    @Inject
    IVolleyService volleyService;
    @Inject
    IBuyCoinService buyCoinService;

    /**
     * Read by GoDetailAction to skip the unlock check. It starts as false.
     */
    public static boolean isPremium = false;
    /**
     * Replaced with a new instance on each onCreate, so it belongs to the latest activity.
     */
    public static InterstitialAd mInterstitialAd;
    // helpers waiting for the answer to their permission request
    public static ArrayList<PermissionHelper> mPermissionHelpers = new ArrayList<>();
    /**
     * Set in onCreate from Utils.checkVersionMCPE104.
     */
    public static boolean versionV4;

    DrawerLayout drawerLayout;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale has to be set before super.onCreate and setContentView, so the layout is
        // inflated with strings of the chosen language.
        applyLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((MineCraftApp) getApplication()).getGeneralComponent().Inject(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        drawerLayout = findViewById(R.id.drawer_layout);
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                SearchResultFragment searchResultFragment = new SearchResultFragment();
                searchResultFragment.setSearchKeyword(query);
                display(searchResultFragment);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        versionV4 = Utils.checkVersionMCPE104(this);
        inAppBillingService.getBillingProcessor(this);
        buyCoinService.init(this);
        // After a recreation the fragment manager restores the existing fragments, so adding
        // FragmentHome again would stack a second copy. It is added only on first creation and
        // without a back stack entry, so it stays at the bottom.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new FragmentHome()).commit();
        }
    }

    /**
     * Uses the language code that LanguageFragment saved, if any.
     */
    private void applyLanguage() {
        String code = PreferenceManager.getDefaultSharedPreferences(this).getString("language", "");
        // When nothing was saved, the device's configuration is kept.
        if (!code.equals("")) {
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(new Locale(code));
            // updateConfiguration changes the resources in place for this activity's later
            // lookups.
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }

    /**
     * Home toolbar: the drawer icon, the app's title and the search box.
     */
    public void settingUI() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(new DrawerArrowDrawable(this));
        getSupportActionBar().setTitle(R.string.app_name);
        // Any value other than 0 shows the search box.
        SearchToogle(1);
    }

    /**
     * A back arrow that returns to the previous screen.
     */
    public void setBackIcon() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_action_back));
    }

    /**
     * Shows (1) or hides (0) the toolbar search.
     */
    public void SearchToogle(int show) {
        // Only 0 hides it. Every other value, not just 1, shows it.
        searchView.setVisibility(show == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // With screens on the back stack, the button goes back one screen. On the home screen
            // it opens the drawer instead.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes first so it is not left open over the new screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_home:
                // Popping every entry, the first one included, leaves only FragmentHome, which was
                // added without a back stack entry.
                getSupportFragmentManager().popBackStack(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case R.id.nav_news:
                display(new NewsFragment());
                break;
            case R.id.nav_manage:
                display(new ManageFragment());
                break;
            case R.id.nav_language:
                display(new LanguageFragment());
                break;
            case R.id.nav_faq:
                display(new QuestionFragment());
                break;
            case R.id.nav_about:
                display(new AboutFragment());
                break;
            case R.id.nav_submit:
                display(new SubmitFragment());
                break;
            // These items start separate activities instead of replacing the content, so they add
            // no fragment back stack entry.
            case R.id.nav_more_apps:
                startActivity(new Intent(this, MoreAppsActivity.class));
                break;
            case R.id.nav_spin:
                startActivity(new Intent(this, RotateActivity.class));
                break;
            case R.id.nav_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
        // Returning true marks the item as handled for every id, including ids not in the switch.
        return true;
    }

    void display(Fragment fragment) {
        // Each screen replaces the current content and is added to the back stack, so back or the
        // toolbar home button returns to the screen before it.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Iterates a copy, so a helper may add or remove helpers while it handles the result
        // without breaking the loop. Every waiting helper receives the result, whatever its
        // request code.
        for (PermissionHelper permissionHelper : new ArrayList<>(mPermissionHelpers)) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // The list is emptied afterward, so a helper hears one result and must register again for
        // its next request.
        mPermissionHelpers.clear();
    }

    /**
     * Starts the app again from this screen, closing the given activity.
     */
    public static void restartActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP closes the activities stacked above an existing MainActivity in the task. The
        // caller is then finished so it does not stay behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
