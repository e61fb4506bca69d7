/*
 * About screen that inflates fragment_about, binds its five icon clicks through ButterKnife, and
 * sends each click to an outside app through an Intent or a Utils helper. Creating the view calls
 * setBackIcon on the host and onDestroy calls settingUI on it; both casts throw ClassCastException
 * unless the fragment's context is a MainActivity.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.About;

import ZenleNix.View.FragmentPattern;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class AboutFragment extends FragmentPattern {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding must come after inflation because ButterKnife finds the icon views inside the
        // inflated view.
        ButterKnife.bind(this, view);
        ((MainActivity)getContext()).setBackIcon();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity)getContext()).settingUI();
    }

    @OnClick({R.id.ic_facebook, R.id.ic_youtube, R.id.ic_twitter, R.id.ic_translate, R.id.ic_email})
    public void onClick(View view) {
        // Only the five ids in the @OnClick list reach this method, and each maps to exactly one
        // goto helper.
        switch (view.getId()) {
            case R.id.ic_facebook:
                gotoFacebook();
                break;
            case R.id.ic_youtube:
                gotoYouTube();
                break;
            case R.id.ic_twitter:
                gotoTwitter();
                break;
            case R.id.ic_translate:
                gotoTranslate();
                break;
            case R.id.ic_email:
                gotoEmail();
                break;
        }
    }

    private void gotoFacebook() {
        // Passes a fixed numeric id to Utils.gotoFacebook together with the hosting activity.
        Utils.gotoFacebook(getActivity(), "100000000000000");
    }

    private void gotoYouTube() {
        Utils.openYouTubeURL(getActivity(), "");
    }

    private void gotoTwitter() {
        try {
            // Tries the native app URI first; startActivity throws when no installed app handles
            // that scheme, and the catch then opens the web profile in a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + "1000000000000000000"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Twitter app not available, fall back to the web profile
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + "example_studio")));
        }
    }

    private void gotoTranslate() {
        try {
            // Sends the recipient array followed by the dialog, subject and content strings from
            // resources; any exception is only printed, so a failed send leaves the screen
            // unchanged.
            Utils.sendEmail(getActivity(), new String[]{"contact@studio.example"}, getString(R.string.about_translate_dialog), getString(R.string.about_translate_subject), getString(R.string.about_translate_content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gotoEmail() {
        try {
            // Same flow as gotoTranslate, but with the about_email strings.
            Utils.sendEmail(getActivity(), new String[]{"contact@studio.example"}, getString(R.string.about_email_dialog), getString(R.string.about_email_subject), getString(R.string.about_email_content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
