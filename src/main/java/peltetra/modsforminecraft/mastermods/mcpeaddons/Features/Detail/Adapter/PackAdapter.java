/*
 * ArrayAdapter over packs that uses the platform multiple-choice row. The check state lives in the
 * static ManageFragment.chkArray, indexed by the same position as the pack list.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ManageItem.ManageFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Pack;

/**
 * Lists a world's packs, each checked as ManageFragment.chkArray says; a tap toggles it.
 */
public class PackAdapter extends ArrayAdapter<Pack> {
    public PackAdapter(Activity activity, ArrayList<Pack> packs) {
        super(activity, android.R.layout.simple_list_item_multiple_choice, packs);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        // chkArray needs an entry for every position, in the same order as the packs.
        view.setChecked(ManageFragment.chkArray.get(position));
        // The listener is set again on every bind with the current position, so a recycled row
        // flips its own entry. For example, a true at that index becomes false and the box is
        // unchecked.
        view.setOnClickListener(v -> {
            ManageFragment.chkArray.set(position, !ManageFragment.chkArray.get(position));
            view.setChecked(ManageFragment.chkArray.get(position));
        });
        return view;
    }
}
