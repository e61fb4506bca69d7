/*
 * Turns dp into pixels using the system display density; for example, 10 dp at density 2 gives 20.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Model;

import android.content.res.Resources;

public class Convert {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
