/*
 * Supplies question-and-answer rows to a ListView from a list of string maps, with an optional
 * image for each row, and filters the rows by question text. data keeps the full list while
 * filter_data holds the rows shown. Both start as the same list; the filter then replaces
 * filter_data and tells the list to redraw.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Question;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class QuestionAdapter extends BaseAdapter implements Filterable {
    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * The full list given by the caller; the filter always searches this one.
     */
    private ArrayList<HashMap<String, String>> data;
    /**
     * The rows currently shown; getCount, getItem and getView all read this list.
     */
    private ArrayList<HashMap<String, String>> filter_data;

    public QuestionAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        filter_data = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() { return filter_data.size(); }

    public Object getItem(int position) { return filter_data.get(position); }

    /**
     * The id is just the position within the filtered list, so it changes when the filter does.
     */
    public long getItemId(int position) { return position; }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row is reused as it is; only a new row is inflated.
        if (convertView == null) v = inflater.inflate(R.layout.row_question, null);

        TextView tv_question = v.findViewById(R.id.tv_question);
        TextView tv_answer = v.findViewById(R.id.tv_answer);
        ImageView img_question = v.findViewById(R.id.img_question);

        HashMap<String, String> question = new HashMap<>();
        question = filter_data.get(position);

        // Setting all values in Listview
        tv_question.setText(question.get("question"));
        tv_answer.setText(question.get("answer"));
        // An empty image_url hides the image so the row keeps no space for it; otherwise Glide
        // loads it, showing default_icon until it arrives.
        if (question.get("image_url").equals("")) {
            img_question.setVisibility(View.GONE);
        } else {
            img_question.setVisibility(View.VISIBLE);
            Glide
                    .with(activity)
                    .load(question.get("image_url"))
                    .placeholder(R.drawable.default_icon)
                    .fitCenter()
                    .into(img_question);
        }
        return v;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Now we have to inform the adapter about the new list filtered
                filter_data = (ArrayList<HashMap<String, String>>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence query) {
                FilterResults results = new FilterResults();
                if (query == null || query.length() == 0) {
                    results.values = data;
                    results.count = data.size();

                } else {
                    ArrayList<HashMap<String, String>> filterList = new ArrayList<>();
                    for (HashMap<String, String> item : data) {
                        // the filtering itself:
                        if ((item.get("question").toLowerCase()).
                                contains(query.toString().toLowerCase()))
                            filterList.add(item);
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                }
                return results;
            }
        };
        return filter;
    }
}
