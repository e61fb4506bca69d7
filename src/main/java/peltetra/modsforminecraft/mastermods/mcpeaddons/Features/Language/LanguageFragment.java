/*
 * Shows a list of languages read from a bundled XML resource and saves the one the user taps.
 * onCreateView inflates the layout and calls loadLanguageList, which reads the raw language
 * resource into a DOM document. showListview then turns each entry element into a name/code map in
 * the shared static langList, which backs a LanguageAdapter. A tap unbolds all rows and bolds the
 * tapped one. It stores the row's code under the "language" preference key when that code differs
 * from the stored one, then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Language;

import ZenleNix.View.FragmentPattern;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.XMLParser;

public class LanguageFragment extends FragmentPattern
{

    /**
     * Tag names: KEY_ENTRY selects each language element, and KEY_NAME and KEY_CODE are read from
     * it with XMLParser.getValue. The same names are used as the keys of each row map.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_CODE = "code";
    public static final String KEY_ENTRY = "entry";
    /**
     * Static, so one list is shared by all instances and outlives the fragment; showListview
     * clears it before refilling, so opening the screen again does not add duplicate rows.
     */
    public static ArrayList<HashMap<String, String>> langList = new ArrayList<>();
    private ListView list;
    private XMLParser parser = new XMLParser();
    /**
     * Stays null when reading or parsing the resource throws; showListview then fails on it, logs
     * the exception and leaves the list without an adapter.
     */
    private Document doc;
    private LanguageAdapter adapter;

    public LanguageFragment()
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View main;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        main = inflater.inflate(R.layout.fragment_language, container, false);

        list = main.findViewById(R.id.list_language);

        // Reads and parses the resource on the calling thread, so the rows are bound before the
        // view is returned.
        loadLanguageList();

        ((MainActivity)getContext()).setBackIcon();
        return main;
    }

    protected void loadLanguageList()
    {
        String lines = "";
        try
        {
            // The stream is closed in the inner finally whether or not reading failed.
            InputStream is = this.getResources().openRawResource(R.raw.language);
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            try
            {
                // read returns -1 at end of stream; the bytes are decoded once, after the last
                // chunk, so a UTF-8 character split across two chunks stays whole.
                for (int read; (read = is.read(buffer)) >= 0; )
                {
                    // Only the read count is copied, since the final chunk usually fills just part
                    // of the buffer.
                    sb.write(buffer, 0, read);
                }
            } catch (IOException e)
            {
            } finally
            {
                // A read error ends the loop but keeps the bytes gathered so far; errors on close
                // are ignored as well.
                try
                {
                    is.close();
                } catch (IOException e)
                {
                }
            }
            // Decodes the whole buffer at once; an encoding error falls to the outer catch and
            // leaves doc null.
            lines = sb.toString("UTF-8");
            doc = parser.getDomElement(lines);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Called even after a failure above, so the row list is rebuilt from whatever doc holds.
        showListview();
    }

    private void showListview()
    {

        langList.clear();

        Element node;
        NodeList nl;
        try
        {
            // Matches every element named entry anywhere in the document, in document order, which
            // becomes the row order.
            nl = doc.getElementsByTagName(KEY_ENTRY);
            for (int i = 0; i < nl.getLength(); i++)
            {
                HashMap<String, String> map = new HashMap<>();
                node = (Element) nl.item(i);
                map.put(KEY_NAME, parser.getValue(node, KEY_NAME));
                map.put(KEY_CODE, parser.getValue(node, KEY_CODE));

                langList.add(map);
            }
            adapter = new LanguageAdapter(getActivity(), langList);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id)
                {
                    try
                    {
                        // Unbolds the rows first, so that after the tap only the tapped row is
                        // bold.
                        clearLanguageSelection();
                        HashMap<String, String> itemName = new HashMap<>();
                        itemName = (HashMap<String, String>) adapter.getItem(position);
                        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        // The preference write below is skipped when the tapped code already
                        // matches the stored one.
                        String oldcode = sharedPref.getString("language", "");
                        String name = itemName.get("name");
                        String code = itemName.get("code");
                        if (!oldcode.equals(code))
                        {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("language", code);
                            // commit writes synchronously, so the new code is stored before
                            // MainActivity is started below.
                            editor.commit();
                        }
                        TextView tv_title = view.findViewById(R.id.tv_title);
                        tv_title.setTypeface(null, Typeface.BOLD);

                        changeLanguage(code);


                        Toast.makeText(getActivity().getApplicationContext(),name + " selected !!", Toast.LENGTH_SHORT).show();

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so when it is already in the task the
     * activities above it are finished.
     */
    private void changeLanguage(String code)
    {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Walks positions up to the adapter's item count, fetches each row view with getChildAt and
     * sets its title to normal weight. The first exception on any row ends the walk and is only
     * logged.
     */
    private void clearLanguageSelection()
    {
        try
        {
            for (int i = 0; i < list.getCount(); i++)
            {
                View v = list.getChildAt(i);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setTypeface(null, Typeface.NORMAL);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
