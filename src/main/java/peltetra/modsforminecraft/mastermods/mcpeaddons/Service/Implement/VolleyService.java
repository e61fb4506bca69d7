/*
 * Builds the Volley request queue on the first call and returns that same queue from then on;
 * synchronized stops two threads from each building a queue.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import android.content.Context;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

/**
 * One request queue for the app. When the system property server.url is set, every request's
 * scheme, host and port are rewritten to it.
 */
public class VolleyService implements IVolleyService {
    private RequestQueue requestQueue;

    @Override
    public synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The property is read once, when the queue is built, so setting it later does not
            // change an existing queue.
            final String serverUrl = System.getProperty("server.url");
            // With no property set, null lets Volley choose its default HTTP stack.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(), serverUrl == null ? null : new HurlStack() {
                @Override
                protected HttpURLConnection createConnection(URL url) throws IOException {
                    Uri server = Uri.parse(serverUrl);
                    return super.createConnection(new URL(Uri.parse(url.toString()).buildUpon()
                            .scheme(server.getScheme()).encodedAuthority(server.getEncodedAuthority()).build().toString()));
                }
            });
        }
        return requestQueue;
    }
}
