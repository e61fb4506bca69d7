/*
 * Drives sign-in for an activity: it watches Firebase authentication, opens the FirebaseUI picker
 * with Google and Facebook when nobody is signed in, and once a user exists, registers that user
 * with the backend and then asks for premium status. CheckAuthState must run first, because it
 * stores the activity and injects volleyService, both of which doLogin and LogOut rely on. Control
 * reaches doLogin from either the auth listener or onActivityResult, and doLogin chains two Volley
 * POSTs: LOGIN, then GET_PREMIUM_STATUS when the code is 204. The premium answer updates
 * isPremium, MainActivity.isPremium and saved preferences, then posts removeAds on the app bus.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import ZenleNix.Process.ProgressAsyncTask;
import ZenleNix.Utilities.JsonConvert;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate.RotateActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.MyStringRequest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.User;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.API.Api;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.SharedPreference;

public class AuthenticationService implements IAuthenticationService {
    /**
     * These request codes tell onActivityResult which flow returned; only RC_SIGN_IN leads to a
     * login.
     */
    private static final int RC_SIGN_OUT = 2;
    private static final int RC_SIGN_IN = 1;
    public static String TAG = "AuthenticationService";
    /**
     * The default FirebaseAuth instance; listener registration, sign-out and current-user lookups
     * all go through it.
     */
    private FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    private FirebaseAuth.AuthStateListener mAuthStateListener;
    private User user = new User();
    private Activity activity;
    @Inject
    IVolleyService volleyService;
    /**
     * Starts false and becomes true only after the server reports premium 1; any later answer
     * other than 1 sets it back to false.
     */
    private boolean isPremium = false;


    public AuthenticationService() {}

    @Override
    public void CheckAuthState(final Activity activity) {
        // The activity is stored before injection and listener registration because the listener,
        // doLogin and LogOut all read this field.
        this.activity = activity;
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(this);
        this.mAuthStateListener = new FirebaseAuth.AuthStateListener() {
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                // Firebase also calls the listener once right after registration, so an already
                // signed-in user goes straight to doLogin without seeing the picker.
                FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
                if (firebaseUser == null) {
                    // Launches the FirebaseUI picker with Smart Lock off; its outcome returns to
                    // the host activity with RC_SIGN_IN, and the host must pass it on to this
                    // service's onActivityResult.
                    activity.startActivityForResult(
                            AuthUI.getInstance()
                                    .createSignInIntentBuilder()
                                    .setIsSmartLockEnabled(false)
                                    .setAvailableProviders(
                                            Arrays.asList(
                                                    new AuthUI.IdpConfig.Builder(GoogleAuthProvider.PROVIDER_ID).build(),
                                                    new AuthUI.IdpConfig.Builder(FacebookAuthProvider.PROVIDER_ID).build()
                                            )
                                    )
                                    .build(),
                            RC_SIGN_IN);
                } else {
                    // An account without a profile photo logs in with an empty avatar.
                    doLogin(firebaseUser.getUid(), firebaseUser.getDisplayName(), firebaseUser.getPhotoUrl() == null ? "" : firebaseUser.getPhotoUrl().toString(), Const.ORDER_ID);
                }
            }
        };
        // From here on, each sign-in or sign-out fires the listener until removeListener
        // unregisters it.
        mFirebaseAuth.addAuthStateListener(this.mAuthStateListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that carry no Intent are dropped before IdpResponse is read.
        if (data == null) {
            return;
        }
        IdpResponse response = IdpResponse.fromResultIntent(data);
        if (requestCode == RC_SIGN_IN) {
            FirebaseUser firebaseUser = mFirebaseAuth.getCurrentUser();
            // Only a successful picker result reaches doLogin; the Firebase user is read after
            // sign-in completes, and a missing photo URL is sent as an empty string.
            if (resultCode == Activity.RESULT_OK) {
                Log.e(TAG, String.valueOf(firebaseUser.getDisplayName()));
                String user_name = firebaseUser.getDisplayName();
                doLogin(firebaseUser.getUid(), user_name, firebaseUser.getPhotoUrl() == null ? "" : firebaseUser.getPhotoUrl().toString(), Const.ORDER_ID);

            }
        } else if (requestCode == RC_SIGN_OUT) {
        } else {
            // The catch absorbs any failure while reading the error code, so an unexpected result
            // only logs or prints a stack trace.
            try {
                // error code 1: no network
                if (response.getErrorCode() == 1) {
                    Log.e(TAG, "No network");

                } else {
                    Log.e(TAG, "UNKNOWN_ERROR");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public FirebaseUser getFireBaseUser() {
        return mFirebaseAuth.getCurrentUser();
    }

    @Override
    public void LogOut() {
        // Clears the unlocked-item cache and the shared premium flag before signing out. activity
        // must already be set by CheckAuthState, or getApplication throws a NullPointerException.
        Const.unlocked_items.clear();
        MainActivity.isPremium = false;
        ((MineCraftApp) (activity.getApplication())).getBus().post("removeAds");
        // signOut fires the still-registered listener with no user, which reopens the sign-in
        // picker.
        mFirebaseAuth.signOut();
    }

    @Override
    public void removeListener() {
        // Unregisters the listener so later sign-outs no longer open the picker.
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        try {
            activity.startActivityForResult(null, RC_SIGN_OUT);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean isLogin() {
        // Answers from Firebase's current user, so it is true even before the backend login
        // request finishes.
        return mFirebaseAuth.getCurrentUser() != null;
    }

    @Override
    public boolean isPremium() {
        // Reflects only this instance's last premium check; it is not read back from
        // SharedPreference.
        return isPremium;
    }

    /**
     * The parameters are final because the anonymous request reads them later, inside getParams.
     */
    private void doLogin(final String user_id, final String user_name, final String user_avatar, final String order_id) {
        new ProgressAsyncTask(activity) {
            @Override
            public void onDoing() {
                // Enqueues the login POST on the Volley queue; the answer arrives later in the
                // listener, so onTaskComplete has nothing to do.
                volleyService.getRequestQueue(activity).add(new MyStringRequest(
                        Request.Method.POST,
                        Api.LOGIN, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The body is a JSON array of status envelopes, and only the first is
                        // read; an empty array throws ArrayIndexOutOfBoundsException, and a
                        // non-numeric code throws NumberFormatException inside this listener.
                        peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Response[] responseObjectList = JsonConvert.getArray(response, peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Response[].class);
                        // 204 is the only code treated as success; any other code ends the flow
                        // with no premium check and no removeAds post.
                        if (responseObjectList[0].getResponseCode() == 204) {
                            Log.e("Login", "Login Success");
                            new ProgressAsyncTask(activity) {
                                @Override
                                public void onDoing() {
                                    volleyService.getRequestQueue(activity).add(new MyStringRequest(
                                            Request.Method.POST,
                                            Api.GET_PREMIUM_STATUS, new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                // Expects an array whose first element is an object
                                                // with an int premium key; an empty array or a
                                                // missing key throws JSONException, which is printed
                                                // and skips the bus post below.
                                                JSONArray jsonArray = new JSONArray(response);
                                                JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                                                // For example, premium 1 sets both flags and saves
                                                // the state, while 0 or 2 only sets this instance's
                                                // flag to false.
                                                if (jsonObject.getInt("premium") == 1) {
                                                    isPremium = true;
                                                    MainActivity.isPremium = true;
                                                    SharedPreference sharedPreference = new SharedPreference(activity);
                                                    sharedPreference.savePremiumState(activity);
                                                } else isPremium = false;
                                                ((MineCraftApp) (activity.getApplication())).getBus().post("removeAds");
                                                // Runs after removeAds has been posted for either
                                                // premium outcome; a RotateActivity host is also
                                                // made to call checkLogin.
                                                if (activity instanceof RotateActivity) {
                                                    ((RotateActivity) activity).checkLogin();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            System.out.println("Error");
                                        }
                                    }) {
                                        @Override
                                        protected Map<String, String> getParams() {
                                            Map<String, String> map = new HashMap<>();
                                            // Reads the id from the current Firebase user when
                                            // Volley builds the body, not from doLogin's user_id
                                            // argument.
                                            map.put("user_id", mFirebaseAuth.getCurrentUser().getUid());
                                            return map;
                                        }
                                    }

                                    );
                                }

                                @Override
                                public void onTaskComplete(Void result) {

                                }
                            }.execute();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A login failure only prints Error to standard output; nothing retries,
                        // and premium state stays unchanged.
                        System.out.println("Error");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Volley form-encodes this map as the POST body; both callers pass
                        // Const.ORDER_ID as order_id.
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", user_id);
                        map.put("user_name", user_name);
                        map.put("user_avatar", user_avatar);
                        map.put("order_id", order_id);
                        return map;
                    }
                });
            }

            @Override
            public void onTaskComplete(Void result) {

            }
        }.execute();
    }
}
