/*
 * Builds and queues one Volley string request. execute injects the volley service into the task,
 * asks the subclass for its parameters and URL, and for GET folds the parameters into the query
 * string. A successful reply goes to Response. An error is only logged, so Response is never
 * called on failure. The method defaults to POST and can be switched with setHttpMethod before
 * execute.
 */
package ZenleNix.Process;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;

import java.util.Map;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.MyStringRequest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

/**
 * One request to getAPI_URL with getListParams: sent as a form by POST (the default), or in the
 * query string by GET. The reply reaches Response on the main thread.
 */
public abstract class NetworkAsyncTask {
    @Inject
    public IVolleyService volleyService;

    private final Activity activity;
    private int httpMethod = Request.Method.POST;

    public NetworkAsyncTask(Activity activity) {
        this.activity = activity;
    }

    public abstract void Response(String response);

    public abstract Map<String, String> getListParams();

    public abstract String getAPI_URL();

    public void setHttpMethod(int httpMethod) {
        this.httpMethod = httpMethod;
    }

    /**
     * Injection has to run before volleyService is used below, because the field is null until
     * then.
     */
    public void execute() {
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(this);
        final Map<String, String> params = getListParams();
        String url = getAPI_URL();
        if (httpMethod == Request.Method.GET && params != null && !params.isEmpty()) {
            StringBuilder query = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(Uri.encode(param.getKey())).append('=')
                        .append(Uri.encode(param.getValue())).append('&');
            }
            // Drops the trailing '&'. For example, URL "a?x=1" with q = "a b" becomes
            // "a?x=1&q=a%20b".
            url = query.substring(0, query.length() - 1);
        }
        volleyService.getRequestQueue(activity).add(new MyStringRequest(httpMethod, url,
                this::Response, error -> Log.e("NetworkAsyncTask", String.valueOf(error))) {
            @Override
            protected Map<String, String> getParams() {
                // Returns the map read once at the top of execute, so getListParams is not called
                // again when the request asks for its parameters.
                return params;
            }
        });
    }
}
