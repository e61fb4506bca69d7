/*
 * Contract for coin purchases: set up with a Context, show the buy dialog, and buy a package
 * described by a string map.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import android.content.Context;

import java.util.Map;

public interface IBuyCoinService {
    void ShowBuyCoinDialog(Context context);
    void init(Context context);
    void BuyCoinPackage(Context context, Map<String, String> packageType);
}
