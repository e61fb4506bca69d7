/*
 * Supplies a Volley RequestQueue for a given Context, and TypeService uses it.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import android.content.Context;

import com.android.volley.RequestQueue;

public interface IVolleyService {
    RequestQueue getRequestQueue(Context context);
}
