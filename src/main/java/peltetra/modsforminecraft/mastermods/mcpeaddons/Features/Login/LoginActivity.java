/*
 * Shows the signed-in user's screen and a spinning wheel. Butter Knife binds the views and Dagger
 * fills authenticationService; both happen in onCreate before the service is used. When the
 * service reports a login, the title shows the user's display name and a sign-out menu appears.
 * Signing out removes the service's listener, logs out and closes the screen. The rotate button
 * spins the wheel image through 20 full turns and leaves it at a random 45-degree step.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.Random;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;

public class LoginActivity extends AppCompatActivity {
    @Inject
    IAuthenticationService authenticationService;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnRotate)
    Button btnRotate;
    @BindView(R.id.img_rotate)
    ImageView imgRotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ((MineCraftApp) getApplication()).getGeneralComponent().Inject(this);

        // The toolbar was already bound by ButterKnife.bind above; this lookup assigns the same
        // view again.
        toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just been
        // called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_action_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // isLogin and getFireBaseUser are read only after CheckAuthState, and the title is set
        // just once, during onCreate.
        authenticationService.CheckAuthState(this);
        if (authenticationService.isLogin()) {
            getSupportActionBar().setTitle(authenticationService.getFireBaseUser().getDisplayName());
        }



        Glide.with(LoginActivity.this).load(R.drawable.wheel1).asBitmap().placeholder(R.drawable.wheel1).fitCenter().into(imgRotate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The sign_out item exists only when the menu is inflated here, so onOptionsItemSelected
        // can see it only for a logged-in user.
        if (authenticationService.isLogin()) {
            getMenuInflater().inflate(R.menu.login, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sign_out) {
            authenticationService.removeListener();
            authenticationService.LogOut();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed on to the service, whatever its request code.
        authenticationService.onActivityResult(requestCode,resultCode,data);
    }
    
    @OnClick(R.id.btnRotate)
    public void rotate() {
        AnimationUtils.loadAnimation(this, R.anim.rotate_loading);

        // nextInt(7) + 1 gives a step from 1 to 7.
        int rt = new Random().nextInt(7) + 1;
        rotateStep = rt;

        // 7200 degrees is 20 full turns around the image centre, so the animation's own final
        // transform adds no net turn.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 7200,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(14400);


        // Snap the wheel to the chosen step shortly before the spin would end
        imgRotate.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view's base rotation is set under the running animation. After the animation
                // ends, only this angle remains: step 3 gives -135 degrees, and step 7 gives -315.
                imgRotate.setRotation(rotateStep*-45);
            }
        },7100);
        imgRotate.startAnimation(rotateAnimation);
      
    }
    
    /**
     * The delayed runnable reads this field when it fires, so a second tap within 7100 ms
     * overwrites the step the first spin will land on.
     */
    int rotateStep;

}
