package ZenleNix.Utilities;

import com.google.gson.Gson;

/**
 * One shared Gson for the app.
 */
public class JsonConvert {
    public static Gson gson = new Gson();

    public static <T> T[] getArray(String jsonArray, Class<T[]> clazz) {
        return gson.fromJson(jsonArray, clazz);
    }
}
