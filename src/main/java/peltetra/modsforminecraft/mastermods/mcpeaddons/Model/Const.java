package peltetra.modsforminecraft.mastermods.mcpeaddons.Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.FUser;

/**
 * Values shared by the screens while the app runs.
 */
public class Const {
    // category id -> name and type id -> name, filled by FragmentHome
    public static Map<String, String> all_categories;
    public static Map<String, String> all_item_type;
    // ids of the items the signed-in user has unlocked
    public static ArrayList<String> unlocked_items = new ArrayList<>();
    /**
     * Starts empty rather than null.
     */
    public static String ORDER_ID = "";
    public static ArrayList<FUser> listUser = new ArrayList<>();
    /**
     * Null until something assigns it.
     */
    public static HashMap<String, Object> defaultConfigMap;
}
