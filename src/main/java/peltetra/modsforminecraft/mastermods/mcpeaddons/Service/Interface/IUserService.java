/*
 * Contract for fetching user info by id, with the result delivered through a NetworkAsyncListener.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import ZenleNix.Listener.NetworkAsyncListener;

import android.app.Activity;

public interface IUserService {
    void GetUserInfo(final Activity activity, final String UserId, final NetworkAsyncListener networkAsyncListener);
}
