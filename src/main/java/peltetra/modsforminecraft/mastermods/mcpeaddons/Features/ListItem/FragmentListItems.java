/*
 * Fragment that inflates fragment_list_itemss, binds annotated fields to the root view with Butter
 * Knife, and returns that root as its content.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem;

import ZenleNix.View.FragmentPattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class FragmentListItems extends FragmentPattern {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_itemss, container, false);
        // Binding has to follow inflation, because Butter Knife looks the views up in rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
