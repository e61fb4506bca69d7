/*
 * Runs a lucky-spin screen on top of an authentication service. onCreate wires the views, injects
 * the services and starts the sign-in check. checkLogin returns at once without a user; otherwise
 * it shows the user and loads the coins, the winner list and the spin status. A tap on the wheel
 * asks the server whether a turn is allowed, requests a spin, and animates the wheel to the
 * returned result. When the animation ends it posts the reward, then reloads coins and winners.
 * post adds the current Firebase user's id to every request, so every call expects a signed-in
 * user.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.MyStringRequest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.API.Api;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Response;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.RewardInfo;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.UserInfo;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IBuyCoinService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInAppBillingService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

/**
 * Lucky spin: the signed-in user, their coins and the winners; a tap on the wheel spins once the
 * server allows the next turn, and the reward it picks is shown and credited.
 */
public class RotateActivity extends AppCompatActivity {
    @Inject
    IAuthenticationService authenticationService;
    @Inject
    IVolleyService volleyService;
    @Inject
    IBuyCoinService buyCoinService;
    @Inject
    IInAppBillingService inAppBillingService;

    RotateView rotateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        rotateView = new RotateView(this);
        ((MineCraftApp) getApplication()).getGeneralComponent().Inject(this);
        setSupportActionBar(rotateView.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rotateView.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Loads the wheel drawable and uses the same image as its placeholder.
        Glide.with(this).load(R.drawable.wheel1).asBitmap().placeholder(R.drawable.wheel1).fitCenter().into(rotateView.imgRotate);
        rotateView.imgRotate.setOnClickListener(v -> spin());
        rotateView.more_coin.setOnClickListener(v -> buyCoinService.ShowBuyCoinDialog(this));
        rotateView.rvWinners.setLayoutManager(new LinearLayoutManager(this));
        // Runs last, after injection and listener setup. What happens once sign-in completes is up
        // to the authentication service.
        authenticationService.CheckAuthState(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result on, unchanged, to the authentication service.
        authenticationService.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called once the user is signed in: shows them with their coins, the winners and whether a
     * spin is due.
     */
    public void checkLogin() {
        FirebaseUser user = authenticationService.getFireBaseUser();
        // With no user yet, nothing is shown and nothing is loaded.
        if (user == null) {
            return;
        }
        rotateView.txtUsername.setText(user.getDisplayName());
        // The country shown is the device locale's country name in English, not a value from the
        // account. The same value is sent with a reward.
        rotateView.txtCountry.setText(Locale.getDefault().getDisplayCountry(Locale.US));
        Glide.with(this).load(user.getPhotoUrl()).asBitmap().placeholder(R.drawable.default_avatar).into(rotateView.img_avatar);
        loadCoins();
        loadWinners();
        // Shows the meaning of the first status entry whatever its response code, so the message
        // appears for both allowed and refused spins.
        post(Api.CHECK_SPIN_STATUS, response -> showMessage(response[0].getMeaning()));
    }

    void loadCoins() {
        // The coins come from the first UserInfo in the reply. An empty array leaves the old text
        // in place.
        post(Api.GET_USER_INFO, null, response -> {
            UserInfo[] users = JsonConvert.getArray(response, UserInfo[].class);
            if (users.length > 0) {
                rotateView.txtCoin.setText(users[0].getUserCoin() + " coins");
            }
        });
    }

    void loadWinners() {
        // Builds a new winners adapter from the parsed RewardInfo array on every load, instead of
        // updating the existing one.
        post(Api.GET_REWARD_LIST, null, response -> rotateView.rvWinners.setAdapter(
                new TheWinnerdAdapter(this, ArrayConvert.toObjectArray(JsonConvert.getArray(response, RewardInfo[].class)))));
    }

    void spin() {
        // Without a signed-in user, a tap only starts the sign-in check again and no request is
        // sent.
        if (!authenticationService.isLogin()) {
            authenticationService.CheckAuthState(this);
            return;
        }
        // Two steps in order: the spin is requested only when the turn check returns code 200. Any
        // other code shows its meaning and stops there.
        post(Api.CHECK_NEXT_SPIN_TURN, turn -> {
            if (turn[0].getResponseCode() != 200) {
                showMessage(turn[0].getMeaning());
                return;
            }
            post(Api.DO_SPIN, reward -> turnWheel(reward[0]));
        });
    }

    /**
     * Turns the wheel to the step of the reward, then shows and records the reward.
     */
    void turnWheel(final Response reward) {
        // Hides the last message while the wheel turns. showMessage brings it back once the
        // animation ends.
        rotateView.ln_message.setVisibility(View.GONE);
        // Turns the wheel four full turns, 1440 degrees, minus 45 degrees per result step, around
        // its own centre. For example, result 3 turns it 1440 - 135 = 1305 degrees, and results 0
        // to 7 stay within the last full turn.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 1440 - reward.getResult() * 45,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        // Holds the wheel at its end angle after the animation. The next spin still starts from 0
        // degrees.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The reward is sent only after the wheel stops, with the user name, country and
                // the reward's resource meaning. The reply is not read; coins and winners are
                // simply loaded again.
                showMessage(reward.getMeaning());
                Map<String, String> params = new HashMap<>();
                params.put("user_name", authenticationService.getFireBaseUser().getDisplayName());
                params.put("nation_name", Locale.getDefault().getDisplayCountry(Locale.US));
                params.put("resource_meaning", reward.getResourceMeaning());
                post(Api.SEND_REWARD_INFO, params, response -> {
                    loadCoins();
                    loadWinners();
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rotateView.imgRotate.startAnimation(rotateAnimation);
    }

    void showMessage(String message) {
        rotateView.txt_message.setText(message);
        rotateView.ln_message.setVisibility(View.VISIBLE);
    }

    /**
     * Callback for the replies that are parsed as a JSON array of Response objects.
     */
    interface ResponseListener {
        void onResponse(Response[] response);
    }

    void post(String url, ResponseListener listener) {
        // Parses the reply as a Response array before the listener sees it. Callers read element
        // 0, so they expect at least one entry.
        post(url, null, response -> listener.onResponse(JsonConvert.getArray(response, Response[].class)));
    }

    /**
     * Posts the signed-in user's id with the given fields to url.
     */
    void post(String url, final Map<String, String> fields, com.android.volley.Response.Listener<String> listener) {
        // When fields are given, user_id is added to the caller's own map, so that map is changed.
        // With null, a new map is used.
        final Map<String, String> params = fields == null ? new HashMap<>() : fields;
        params.put("user_id", authenticationService.getFireBaseUser().getUid());
        // On an error only a line is printed and the listener is not called.
        volleyService.getRequestQueue(this).add(new MyStringRequest(Request.Method.POST, url, listener,
                error -> System.out.println("Error")) {
            @Override
            protected Map<String, String> getParams() {
                // Returns the same map each time Volley asks for the form fields.
                return params;
            }
        });
    }
}
