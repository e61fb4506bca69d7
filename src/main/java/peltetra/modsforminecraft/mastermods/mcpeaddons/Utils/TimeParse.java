package peltetra.modsforminecraft.mastermods.mcpeaddons.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reformats the server's times ("yyyy-MM-dd HH:mm:ss").
 */
public class TimeParse {
    public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The time in the given pattern; a time that doesn't parse is returned as it is.
     */
    public static String format(String time, String pattern) {
        try {
            // Locale.US keeps digits and month names the same whatever the device language.
            // SimpleDateFormat is not thread-safe, hence new formatters on each call.
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(time));
        } catch (ParseException | NullPointerException e) {
            // A null time reaches here through the NullPointerException and comes back empty.
            return time == null ? "" : time;
        }
    }
}
