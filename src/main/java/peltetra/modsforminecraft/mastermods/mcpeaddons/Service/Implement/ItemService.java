/*
 * Sends item requests to the remote service: posting a comment, loading related items, unlocked
 * items and comments, buying, counting a download and reporting a corrupted item. Each public
 * method builds a one-off anonymous NetworkAsyncTask that supplies the endpoint URL, the form
 * parameters and a Response hook, then starts it with execute(). The class keeps no state between
 * calls. Each Response passes the raw server message unchanged to the caller's OnSuccess, and no
 * method here parses it or calls any other listener method.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Process.NetworkAsyncTask;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;

public class ItemService implements IItemService {

    public ItemService() {
    }

    @Override
    public void Install() {

    }

    @Override
    public void Comment(final Activity activity, final Item item, final String userId, final String commentString, final NetworkAsyncListener networkAsyncListener) {
        // The parameters are final so the anonymous task can capture them, and item.getItemId() is
        // read inside getListParams, whenever the task asks for parameters, not necessarily at the
        // moment Comment is called.
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String message) {
                // The reply string is handed over as-is, so any decoding of the message is the
                // caller's job.
                networkAsyncListener.OnSuccess(message);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                // Three form fields are sent as strings: the item id, the commenting user and the
                // comment text.
                params.put("item_id", item.getItemId());
                params.put("user_id", userId);
                params.put("message", commentString);
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://service.example/mine-craft-sv/index.php/detail/create_item_comment";
            }
        }.execute();
    }

    @Override
    public void LoadSuggestItem(final Activity activity, final Item currentItem, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String message) {
                networkAsyncListener.OnSuccess(message);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("item_id", currentItem.getItemId());
                // This limit is the only difference from LoadMoreItem: 10 here and 50 there, with
                // the same item_id key and the same related-items endpoint URL.
                params.put("limit_amount", "10");
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://service.example/mine-craft-sv/index.php/detail/get_related_items";
            }
        }.execute();
    }

    @Override
    public void LoadMoreItem(final Activity activity, final Item currentItem, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String message) {
                networkAsyncListener.OnSuccess(message);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("item_id", currentItem.getItemId());
                // This is the same request as LoadSuggestItem except that limit_amount is 50
                // instead of 10.
                params.put("limit_amount", "50");
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://service.example/mine-craft-sv/index.php/detail/get_related_items";
            }
        }.execute();
    }

    @Override
    public void GetItemUnlocked(final Activity activity, final String userId, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String message) {
                networkAsyncListener.OnSuccess(message);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                // limit_amount is sent as the string "0", and how that value is read is up to the
                // server.
                params.put("limit_amount", "0");
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://service.example/mine-craft-sv/index.php/detail/get_unlocked_items";
            }
        }.execute();
    }

    @Override
    public void BuyItem(final Activity activity, final String userId, final Item item, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String message) {
                networkAsyncListener.OnSuccess(message);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                // Unlike the other methods, this one passes the id through toString(). A null id
                // therefore throws a NullPointerException here, where HashMap.put alone would have
                // accepted a null value.
                params.put("item_id", item.getItemId().toString());
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://service.example/mine-craft-sv/index.php/detail/buy_item";
            }
        }.execute();
    }

    @Override
    public void LoadItemComment(final Activity activity, final Item item, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String message) {
                networkAsyncListener.OnSuccess(message);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("item_id", item.getItemId());
                // Sends the same limit_amount of "0" as GetItemUnlocked, keyed by item instead of
                // user.
                params.put("limit_amount", "0");
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://service.example/mine-craft-sv/index.php/detail/get_all_item_comment";
            }
        }.execute();
    }

    @Override
    public void SetDownloadCount(final Activity activity, final Item item, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String message) {
                networkAsyncListener.OnSuccess(message);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                // SetDownloadCount and ReportCorruptedItem send the same single item_id field and
                // differ only in the endpoint URL.
                params.put("item_id", item.getItemId());
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://service.example/mine-craft-sv/index.php/detail/download_item";
            }
        }.execute();
    }

    @Override
    public void ReportCorruptedItem(final Activity activity, final Item item, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String message) {
                networkAsyncListener.OnSuccess(message);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("item_id", item.getItemId());
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://service.example/mine-craft-sv/index.php/detail/report_corrupted_item";
            }
        }.execute();
    }
}
