/*
 * Contract for opening an item detail view from a Context.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import android.content.Context;

public interface IGoDetailService {
    void goDetailItem(Context context);
}
