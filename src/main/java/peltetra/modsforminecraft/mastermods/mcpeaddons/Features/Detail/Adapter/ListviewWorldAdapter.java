/*
 * ArrayAdapter over World objects that shows each one by its name in a one-line platform row.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.World;

/**
 * Lists the game's worlds by name.
 */
public class ListviewWorldAdapter extends ArrayAdapter<World> {
    public ListviewWorldAdapter(Activity activity, ArrayList<World> worlds) {
        super(activity, android.R.layout.simple_list_item_1, worlds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 is a single TextView, which is why the cast holds. The superclass has
        // already put toString in it, and the next line replaces that with getName.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
