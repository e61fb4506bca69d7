/*
 * Keeps app settings in one private SharedPreferences file: a Gson JSON array of favorite items,
 * an open counter, a view counter, a data version number, a privacy-acceptance timestamp and a
 * premium flag. The methods reopen the preferences by name from the Context they are given, so
 * they also work on an instance built with the no-argument constructor. The premium methods build
 * a new instance to reach its fields. Favorites are read-modify-write: adding or removing loads
 * the whole list, changes it and writes it all back. Every write uses apply(), which updates
 * memory at once and saves to disk in the background.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;

public class SharedPreference {
    public static final String PREFS_NAME = "MINECRAFT_AUTO_BUILDER_APP";
    public static final String NUM_OPEN = "NUMBER OPEN";
    public static final String FAVORITES = "Favorites";
    public static final String DOWNLOAD_COUNT = "DOWNLOAD_COUNT";
    public static final String PREMIUM_USER = "PremiumUser";
    public static final String PURCHASEDATA = "PurchaseData";
    public static final String ACCEPT_POLICY = "ACCEPT POLICY";
    public static final String DATA_VERSION = "Data_Version";
    public static final String LANGUAGE = "language";
    /**
     * Set by the Context constructor; saveFavorites also replaces settings and editor with new
     * objects.
     */
    public SharedPreferences settings;
    public SharedPreferences.Editor editor;
    public Gson gson;

    /**
     * Leaves all three fields null, so reading them directly on such an instance throws
     * NullPointerException.
     */
    public SharedPreference() {
    }

    public SharedPreference(Context context) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        gson = new Gson();
    }


    public void saveFavorites(Context context, List<Item> favorites) {
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);
        editor.putString(FAVORITES, jsonFavorites);
        editor.apply();
    }


    /**
     * Appends with no duplicate check, so adding the same item twice stores two entries.
     */
    public void addFavorite(Context context, Item product) {
        List<Item> favorites = getFavorites(context);
        // A null result means the favorites key was never written.
        if (favorites == null)
            favorites = new ArrayList<>();
        favorites.add(product);
        saveFavorites(context, favorites);
    }

    /**
     * Matches on getItemName, not object identity, and removes only the first match; with no
     * stored list it writes nothing.
     */
    public void removeFavorite(Context context, Item product) {
        ArrayList<Item> favorites = getFavorites(context);
        if (favorites != null) {
            for (Item favorite : favorites) {
                if (favorite.getItemName().equals(product.getItemName())) {
                    favorites.remove(favorite);
                    // Leaving the loop right after the removal is required, because the for-each
                    // iterator would throw ConcurrentModificationException on its next step.
                    break;
                }
            }
            saveFavorites(context, favorites);
        }
    }

    /**
     * Returns null when nothing was ever saved, but returns an empty list once an empty array has
     * been stored.
     */
    public ArrayList<Item> getFavorites(Context context) {
        SharedPreferences settings;
        List<Item> favorites;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            Item[] favoriteItems = gson.fromJson(jsonFavorites,
                    Item[].class);
            favorites = Arrays.asList(favoriteItems);
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList; this lets
            // callers add and remove items and makes the cast below valid.
            favorites = new ArrayList<>(favorites);
        } else
            return null;
        return (ArrayList<Item>) favorites;
    }

    public void setPrivacyPolicyAcceptance(Context context) {
        SharedPreferences.Editor editor1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Minute precision in the device locale, as two-digit day/month, four-digit year and
        // 24-hour time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        String currentDateAndTime = dateFormat.format(new Date());
        editor1.putString(ACCEPT_POLICY, currentDateAndTime);

        editor1.apply();
    }

    public String getPrivacyPolicyAcceptance(Context context) {
        SharedPreferences settings1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // An empty string means the policy was never accepted.
        return settings1.getString(ACCEPT_POLICY, "");
    }

    public void saveNum(Context context, int numOpen) {
        SharedPreferences.Editor editor1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor1.putInt(NUM_OPEN, numOpen);
        editor1.apply();
    }

    public int getNum(Context context) {
        SharedPreferences settings1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings1.getInt(NUM_OPEN, 0);
    }
    public void saveDataVersion(Context context, int data_version) {
        SharedPreferences.Editor editor1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor1.putInt(DATA_VERSION, data_version);
        editor1.apply();
    }

    public int getDataVersion(Context context) {
        SharedPreferences settings1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings1.getInt(DATA_VERSION, 0);
    }

    /**
     * Stored under the DOWNLOAD_COUNT key, which getViewCount reads.
     */
    public void saveViewCount(Context context, int numOpen) {
        SharedPreferences.Editor editor1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor1.putInt(DOWNLOAD_COUNT, numOpen);
        editor1.apply();
    }

    public int getViewCount(Context context) {
        SharedPreferences settings1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (settings1.contains(DOWNLOAD_COUNT)) {

            return settings1.getInt(DOWNLOAD_COUNT, 0);
        } else {
            // A count that was never saved reads as 0.
            return 0;
        }
    }


    public void savePremiumState(Context context) {
        SharedPreference sharedPreference = new SharedPreference(context);
        // The flag is the string "1", not a boolean; getPremiumState returns "0" until this has
        // run.
        sharedPreference.editor.putString(PREMIUM_USER, "1");
        sharedPreference.editor.apply();
    }


    public String getPremiumState(Context context) {
        SharedPreference sharedPreference = new SharedPreference(context);
        return sharedPreference.settings.getString(PREMIUM_USER, "0");
    }



}
