/*
 * Reads the JSON array text in FragmentHome.MORE_APPS into MoreAppItem objects with Gson, drops
 * the entry whose package name matches this app, and shows the rest in a RecyclerView grid through
 * MoreAppAdapter. The grid uses 6 columns when the isTablet resource is true and 4 otherwise.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.FragmentHome;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Adapter.MoreAppAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Model.MoreAppItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class MoreAppsActivity extends AppCompatActivity {

    RecyclerView rvMoreApp;
    List<MoreAppItem> listAllApp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_apps);
        setTitle("More Apps From Us");

        rvMoreApp = findViewById(R.id.rvMoreApp);

        listAllApp = new ArrayList<>();



        getMoreApp();


    }

    public void getMoreApp(){
        listAllApp = new ArrayList<>();
        Gson gson = new Gson();
        MoreAppItem[] item = gson.fromJson(FragmentHome.MORE_APPS,MoreAppItem[].class);
        // Gson returns null when it has nothing to parse; in that case the grid is built over an
        // empty list.
        if(item!=null){
            listAllApp = Arrays.asList(item);
            // Arrays.asList gives a fixed-size list whose remove would throw
            // UnsupportedOperationException, so it is copied into an ArrayList before the removal
            // below.
            listAllApp = new ArrayList<>(listAllApp);
            // Leave this app itself out of the list
            for (MoreAppItem ad:listAllApp
                 ) {
                if(getPackageName().equals(ad.getPackageName())){
                    // Removing inside a for-each loop makes the next iteration throw
                    // ConcurrentModificationException; the break right after prevents that and
                    // means only the first matching entry is dropped.
                    listAllApp.remove(ad);
                    break;
                }

            }
        }
        else {
            listAllApp = new ArrayList<>();
        }

        GridLayoutManager gridLayoutManager;
        if(getResources().getBoolean(R.bool.isTablet)){
            gridLayoutManager = new GridLayoutManager(this,6);
        }
        else {
            gridLayoutManager = new GridLayoutManager(this,4);
        }

        MoreAppAdapter moreAppAdapter = new MoreAppAdapter(this,listAllApp);
        rvMoreApp.setLayoutManager(gridLayoutManager);
        rvMoreApp.setAdapter(moreAppAdapter);

    }
}
