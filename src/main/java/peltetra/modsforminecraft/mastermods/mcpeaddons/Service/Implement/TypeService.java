/*
 * Requests the list of item types from the server through a Volley request queue, wrapped in a
 * ProgressAsyncTask. getAllType records the calling activity and starts testNetwork. Inside
 * onDoing, the task builds a POST MyStringRequest with an empty parameter map and adds it to the
 * queue obtained from the injected volleyService. Both getAllType and testNetwork return null at
 * once, and the success callback does nothing with the response body.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import ZenleNix.Process.ProgressAsyncTask;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.MyStringRequest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Type;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.ITypeService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public class TypeService  implements ITypeService {
    /**
     * TypeService_MembersInjector sets this field, not the constructor. It must be set before
     * onDoing runs, or the getRequestQueue call dereferences null.
     */
    @Inject
    IVolleyService volleyService;
    Activity mActivity;

    List<Type> listAllType;

    public TypeService() {
        listAllType = new ArrayList<>();
    }

    @Override
    public List<Type> getAllType(Activity activity) {
        // The activity is stored because testNetwork and the queue lookup read mActivity later,
        // inside the async task.
        this.mActivity = activity;
        testNetwork();
        return null;
    }

    @Override
    public void getTypeName(String typeId) {

    }

    public List<Type> testNetwork()
    {

        new ProgressAsyncTask(mActivity) {
            @Override
            public void onTaskComplete(Void result) {

            }

            @Override
            public void onDoing() {
                MyStringRequest myStringRequest = new MyStringRequest(Request.Method.POST,
                        "https://service.example/mine-craft-sv/index.php/general/get_all_item_type",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failed request only prints to standard output, so callers get
                                // no signal of the failure.
                                System.out.println("Error");
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        // The map is empty, so the POST carries no form fields.
                        return new HashMap<>();
                    }
                };
                volleyService.getRequestQueue(mActivity).add(myStringRequest);
            }
        }.execute();

        return null;
    }
}
