/*
 * Contract for opening a news detail view for an untyped object.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import android.content.Context;

public interface IGoNewsDetailService {
    void goNewsDetailItem(Context context, Object object);
}
