/*
 * Fetches a user's info from the server by posting user_id through a one-off NetworkAsyncTask,
 * which GetUserInfo builds and starts with execute(). The class holds no state between calls. The
 * task's Response hook forwards the raw server message unchanged to the listener's OnSuccess, and
 * no other listener method is called here.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Process.NetworkAsyncTask;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IUserService;

public class UserService implements IUserService {
    public UserService()
    {

    }
    @Override
    public void GetUserInfo(final Activity activity, final String UserId, final NetworkAsyncListener networkAsyncListener)
    {
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String message) {
                networkAsyncListener.OnSuccess(message);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", UserId);
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://service.example/mine-craft-sv/index.php/login/get_user_info";
            }
        }.execute();
    }

}
