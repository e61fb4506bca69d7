package peltetra.modsforminecraft.mastermods.mcpeaddons.Model;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A Volley string request; callers give its form fields by overriding getParams.
 */
public class MyStringRequest extends StringRequest {
    /**
     * Adds nothing to StringRequest, and the listener gets the response body as a String.
     */
    public MyStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
