/*
 * Shows the submit screen and opens an email composer when its button is pressed. onCreateView
 * inflates the layout and binds it, which wires the button to onClick. onClick goes through
 * goSubmit to Utils.sendEmail, passing a recipient and a dialog title, subject and body taken from
 * string resources.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Submit;

import ZenleNix.View.FragmentPattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class SubmitFragment extends FragmentPattern {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_submit, viewGroup, false);
        // Binding attaches the click listener for btnSubmit. The next line casts the host to
        // MainActivity, so the fragment must be hosted there or a ClassCastException follows.
        ButterKnife.bind(this, view);
        ((MainActivity) getContext()).setBackIcon();
        return view;
    }

    @OnClick(R.id.btnSubmit)
    public void onClick(View view) {
        this.goSubmit();
    }

    private void goSubmit() {
        Utils.sendEmail(getActivity(), new String[]{"submissions@mail.example"}, getString( R.string.submit_email_dialog), getString(R.string.submit_email_subject), getString(R.string.submit_email_content));
    }
}
