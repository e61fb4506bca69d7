/*
 * Shows a list of questions and answers read from the faq raw resource, with a button that opens
 * an email to support. loadLocalDataFile reads the XML and parses it into doc. showListview then
 * turns each entry element of doc into a map, stores the maps in the static questionList and binds
 * a new QuestionAdapter. dataLoader can instead fetch the XML from a URL, replace doc and call
 * showListview when it is done.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Question;

import ZenleNix.View.FragmentPattern;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.XMLParser;

public class QuestionFragment extends FragmentPattern {
    private ProgressDialog mProgressDialog;

    /**
     * Tag names read from the XML; the question, answer and image_url keys are also the map keys
     * QuestionAdapter reads.
     */
    public static final String KEY_ENTRY = "entry";
    public static final String KEY_QUESTION  = "question";
    public static final String KEY_ANSWER = "answer";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_LINK = "link";

    private ListView list;
    private QuestionAdapter adapter;
    private XMLParser parser = new XMLParser();
    private Document doc;

    /**
     * An AsyncTask runs at most once, so this single final instance allows one download per
     * fragment.
     */
    final dataLoader questionLoader = new dataLoader();
    /**
     * Static, so every QuestionFragment instance shares this list; showListview clears and refills
     * it on each call.
     */
    public static ArrayList<HashMap<String, String>> questionList = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_questions, container, false);
        ButterKnife.bind(this, rootView);
        list = rootView.findViewById(R.id.question_list);

        loadLocalDataFile();

        ( (MainActivity) getContext()).setBackIcon();
        return rootView;
    }

    @OnClick(R.id.fab_question)
    public void onClick(View rootView) {
        Utils.sendEmail(
                getActivity(),
                new String[] {"contact@support.example"},
                getString(R.string.question_email_dialog),
                getString(R.string.question_email_subject),
                getString(R.string.question_email_content)
        );
    }

    public void onDestroy() {
        super.onDestroy();
    }

    protected void loadLocalDataFile() {
        try {
            InputStream is = getResources().openRawResource(R.raw.faq);
            Writer writer = new StringWriter();
            // The resource is copied into the writer 1024 chars at a time; an IOException while
            // reading is ignored and keeps whatever text was read so far.
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (IOException ignored) {

            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {}
            }
            String xml = writer.toString();

            // making DOM element
            doc = parser.getDomElement(xml); // getting DOM element
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even if reading or parsing failed; showListview then works from whatever doc
        // holds.
        showListview();
    }

    /**
     * Loads the entries of the parsed document into the ListView
     */
    public void showListview() {
        // clear ArrayList at the beginning for all new values
        questionList.clear();

        try {
            // If doc is null this throws and is caught below, which leaves questionList empty and
            // sets no new adapter.
            NodeList nl = doc.getElementsByTagName(KEY_ENTRY);
            for (int i = 0; i < nl.getLength(); i++) {
                // creating new HashMap
                HashMap<String, String> map = new HashMap<>();
                Element e = (Element) nl.item(i);
                map.put(KEY_QUESTION, parser.getValue(e, KEY_QUESTION));
                map.put(KEY_ANSWER, parser.getValue(e, KEY_ANSWER));
                map.put(KEY_IMAGE_URL, parser.getValue(e, KEY_IMAGE_URL));
                map.put(KEY_LINK, parser.getValue(e, KEY_LINK));
                questionList.add(map);
            }
            adapter = new QuestionAdapter(getActivity(), questionList);
            list.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // AsyncTask to download data in background
    private class dataLoader extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            // When offline, doc keeps its previous value, so onPostExecute rebuilds the list from
            // the document already parsed; params[0] is the XML URL.
            if (Utils.isOnline(getActivity())) {
                try {
                    String xml = parser.getXmlFromUrl(params[0]); // getting XML data
                    // doc is written here on the background thread and read by showListview in
                    // onPostExecute, which AsyncTask runs on the UI thread after this returns.
                    doc = parser.getDomElement(xml); // getting DOM element
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        protected void onPreExecute() {
            super.onPreExecute();

            // Create progress dialog and show it immediately
            if (mProgressDialog == null) {
                // A dialog is built only when none exists, and onPostExecute sets it back to null,
                // so each run gets a new one.
                mProgressDialog = new ProgressDialog(getActivity());
                mProgressDialog.setMessage(getString(R.string.misc_loading_message));
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                // Back can cancel the dialog but a touch outside cannot; cancelling stops
                // questionLoader, so onPostExecute does not run and the list is not rebuilt.
                mProgressDialog.setCanceledOnTouchOutside(false);

                DialogInterface.OnCancelListener dialogInterface =
                        new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                questionLoader.cancel(true);
                            }
                        };
                mProgressDialog.setOnCancelListener(dialogInterface);
            }
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            // A progress value switches the dialog to a 0 to 100 bar; for example, progress 40
            // fills 40 of 100.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }

        protected void onPostExecute(String result) {
            try {
                // An IllegalArgumentException from dismiss is only logged, and mProgressDialog is
                // nulled in every case so the next run builds a new dialog.
                if ((mProgressDialog != null) && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

            } catch (final IllegalArgumentException e) {
                e.printStackTrace();

            } finally
            { mProgressDialog = null; }

            showListview();
        }
    }
}
