/*
 * Parses a JSON array into a typed array with JsonConvert's Gson instance, then wraps it as a
 * fixed-size List.
 */
package ZenleNix.Utilities;

import java.util.Arrays;
import java.util.List;

public class JsonToObjectList<T> {

    public static <T> List<T> getArray(String JsonArray, Class<T[]> clazz) {
        return Arrays.asList(JsonConvert.gson.fromJson(JsonArray, clazz));
    }
}
