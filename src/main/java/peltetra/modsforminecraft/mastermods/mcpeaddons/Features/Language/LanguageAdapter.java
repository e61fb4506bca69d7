/*
 * Feeds a list with one row per language map, taking the shown name and the code under
 * LanguageFragment's keys. Each row's title is bold when its code equals the "language" string
 * kept in the default shared preferences, and normal otherwise.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Language;

import android.app.Activity;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

/**
 * One row per language; the saved one is bold.
 */
public class LanguageAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;

    public LanguageAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an id follows the place in the list, not the
        // language.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.row_language, parent, false);
        TextView tv_title = v.findViewById(R.id.tv_title);
        HashMap<String, String> language = data.get(position);
        tv_title.setText(language.get(LanguageFragment.KEY_NAME));
        // The preference is read again for every row that is bound. With nothing saved the default
        // is an empty string, which matches a row only if its code is empty too.
        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString("language", "");
        // The weight is set on every bind, bold or normal, so a recycled row that was bold before
        // is reset. A missing code makes equals false, so that row shows as normal.
        tv_title.setTypeface(null, saved.equals(language.get(LanguageFragment.KEY_CODE)) ? Typeface.BOLD : Typeface.NORMAL);
        return v;
    }
}
