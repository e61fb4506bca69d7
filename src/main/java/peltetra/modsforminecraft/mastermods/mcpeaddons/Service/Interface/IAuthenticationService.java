/*
 * Contract for sign-in state: checking auth for an activity, logging out, relaying activity
 * results, and reporting the FirebaseUser, the premium flag and the login flag.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseUser;

public interface IAuthenticationService {
    void CheckAuthState(Activity activity);

    void LogOut();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    FirebaseUser getFireBaseUser();

    boolean isPremium();

    boolean isLogin();

    void removeListener();
}
