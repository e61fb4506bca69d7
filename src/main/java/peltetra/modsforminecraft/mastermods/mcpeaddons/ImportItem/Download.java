/*
 * Downloads an item's file into a per-type folder, then hands the result to Import; for zip items
 * of type id "2" it also fetches a companion script and five numbered scripts. callDownloadTask
 * derives the base filename from the URL and starts DownloadTask. The task's background step
 * fetches files through downloadFile, while a shared ProgressDialog shows progress and a wake lock
 * holds the CPU. The outer fields hasTexture, hasScript, itemFilename and folderNameExtract are
 * written before or during the background run and read when the task finishes, to pick the import
 * routine.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.ImportItem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.Constant;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class Download {

    private ProgressDialog mDownloadAlertDialog;
    private String folderNameExtract = "";
    private Activity mActivity;
    private String fileExt;
    private String itemFilename;
    /**
     * One flag per numbered script index 0 to 4, tried only for type id "2" zip items; an entry
     * becomes true when that script downloaded without error.
     */
    private boolean[] hasScript = {false, false, false, false,
            false};
    /**
     * Set true for any zip download and passed together with hasScript to Import.selectTool for
     * mods.
     */
    private Boolean hasTexture = false;
    private Item currentItem;

    public Download(Activity activity, Item item) {
        this.mActivity = activity;
        this.currentItem = item;
        setupProgressDialog();
    }

    private void setupProgressDialog() {
        //progress dialog for downloading
        mDownloadAlertDialog = new ProgressDialog(mActivity);
        mDownloadAlertDialog.setMessage(mActivity.getString(R.string.misc_download_message));
        // Starts indeterminate because the length may be unknown; onProgressUpdate switches it to
        // a 0 to 100 bar once a percentage arrives.
        mDownloadAlertDialog.setIndeterminate(true);
        mDownloadAlertDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The back button cancels the dialog, which through the listener set in callDownloadTask
        // cancels the task; taps outside the dialog do not.
        mDownloadAlertDialog.setCancelable(true);
        mDownloadAlertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * itemType is the folder name under the download directory, such as mods or skins, and is
     * later passed on to Import.
     */
    public void callDownloadTask(String itemType) {
        this.folderNameExtract = itemType;

        String url = currentItem.getFileUrl();
        // Takes everything from the last dot, so a URL ending in /pack.zip gives .zip.
        fileExt = url.substring(url.lastIndexOf("."));
        try {
            final DownloadTask downloadTask = new DownloadTask(mActivity);

            // Example: a URL ending in /pack.zip gives name pack.zip and itemFilename pack. A last
            // segment without a dot makes the next substring throw, which the catch turns into the
            // error dialog.
            String name = url.substring(url.lastIndexOf('/') + 1, url.length());
            itemFilename = name.substring( 0, name.lastIndexOf( "." ) );

            // execute runs onPreExecute on this thread before returning, so the dialog is already
            // showing when the cancel listener is attached below. Both steps happen on the UI
            // thread, so the user cannot cancel in between.
            downloadTask.execute( url );

            //set action cancel
            mDownloadAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // cancel(true) makes isCancelled true, which downloadFile checks after each
                    // chunk, and routes completion to onCancelled instead of onPostExecute.
                    downloadTask.cancel(true);
                }
            });
        } catch (Exception e) {
            dialogDownloadError();
            e.printStackTrace();
        }
    }

    public void dialogDownloadError() {
        new AlertDialog.Builder(mActivity)
                .setTitle("Warning")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(mActivity.getString( R.string.failed_to_connect))
                .setCancelable(true)
                .setPositiveButton(mActivity.getString( R.string.item_addon_close),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
    }

    /**
     * Async tasks to downloading file
     */


    private class DownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * Used only to get the PowerManager in onPreExecute.
         */
        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        /**
         * Returns null on success and an error text otherwise; onPostExecute relies on this
         * convention.
         */
        @Override
        protected String doInBackground(String... url) {
            try {

                String urlDW = url[0];
                // This local shadows the outer fileExt and is computed the same way from the same
                // URL.
                String fileExt = urlDW.substring(urlDW.lastIndexOf("."));
                String urlWithoutExtension = urlDW.substring(0, urlDW.lastIndexOf("."));
                String result = null;

                if (fileExt.equals(".zip")) {
                    hasTexture = true;
                    // For type id "2" the zip comes with scripts: first the base .js, then five
                    // numbered ones. For example, base pack gives pack01.js through pack41.js for
                    // i from 0 to 4.
                    if (currentItem.getTypeId().equals("2")) {

                        result = downloadFile(urlWithoutExtension + ".js", itemFilename + ".js");
                        for (int i = 0; i < 5; i++) {
                            String scriptUrl = urlWithoutExtension + i + "1.js";
                            String tmpResult = downloadFile(scriptUrl, itemFilename + i + "1.js");
                            // A failed numbered script only leaves its hasScript entry false,
                            // while a failed base script counts as an error below.
                            if (tmpResult == null)
                                hasScript[i] = true;

                        }
                    }
                    // The zip itself is fetched after any scripts; for other type ids result is
                    // still null here.
                    String result2 = downloadFile(urlDW, itemFilename + ".zip");
                    // A base script error takes precedence in the message over a zip error. If
                    // both downloads succeeded, execution falls through to return null.
                    if (result != null || result2 != null) {
                        if (result != null) result = ".JS file:" + result;
                        else if (result2 != null) result = ".ZIP file:" + result2;
                        return result;
                    }

                } else if (fileExt.equals(".js")) {
                    return downloadFile(urlDW, itemFilename + ".js");

                } else if (fileExt.equals(".addon")) {
                    // The .addon download is saved with a .mcaddon extension.
                    return downloadFile(urlDW, itemFilename + ".mcaddon");

                } else if (fileExt.equals(".png")) {
                    return downloadFile(urlDW, itemFilename + ".png");

                }

            } catch (Exception e) {
                return e.toString();
            }
            // Also reached for an extension other than .zip, .js, .addon or .png, where nothing is
            // downloaded.
            return null;
        }

        /**
         * Streams fileUrl into the type folder under fileName. It returns null on success or on
         * cancellation, and an error text for a non-200 status or an exception.
         */
        protected String downloadFile(String fileUrl, String fileName) {

            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(fileUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                //check for response code
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();

                // The content length is -1 when the server does not send it; then no progress is
                // published and the dialog stays indeterminate.
                int fileLength = connection.getContentLength();

                //download file
                input = connection.getInputStream();
                //create folder

                File dir = new File(Constant.PELLEVO_MINECRAFT_DIR);
                // The base folder and the .nomedia step under games/ run only when the base folder
                // is missing; the type subfolder is checked separately on every call.
                if (!dir.isDirectory()) {
                    dir.mkdirs();
                    Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
                }
				
				File extractDir = new File(Constant.PELLEVO_MINECRAFT_DIR + folderNameExtract + "/");
				if (!extractDir.isDirectory()) {
					extractDir.mkdirs();
				}
                // The constant and folder name are concatenated with no separator between them, so
                // the folder nests only if the constant ends in one.
                output = new FileOutputStream(Constant.PELLEVO_MINECRAFT_DIR + folderNameExtract + "/" + fileName);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // Reads 4 KB chunks until read returns -1 at end of stream.
                while ((count = input.read(data)) != -1) {
                    //cancel download
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // Example: 2048 of 8192 bytes gives 2048 * 100 / 8192 = 25. total is a long,
                    // so the multiplication does not overflow int for large files.
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    //write to file
                    output.write(data, 0, count);
                }
            } catch (IOException e) {
                // IOException must be caught before the general Exception; its message is prefixed
                // with the save-file error string.
                return mActivity.getString(R.string.item_savefile_error) + e.toString();
            } catch (Exception e) {
                return e.toString();
            } finally {
                //close all connection
                try {
                    // An IOException while closing is swallowed so that disconnect below still
                    // runs.
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //keep the CPU awake while downloading
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Tagged with the task's class name. It is acquired once per execution and released in
            // either onCancelled or onPostExecute.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            mDownloadAlertDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progres) {
            super.onProgressUpdate(progres);
            try {
                // The first update switches the bar from indeterminate to a 0 to 100 scale.
                mDownloadAlertDialog.setIndeterminate(false);
                mDownloadAlertDialog.setMax(100);
                mDownloadAlertDialog.setProgress(progres[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A cancelled download skips onPostExecute, so the wake lock is released here.
         */
        @Override
        protected void onCancelled(String result) {
            mWakeLock.release();
        }

        @Override
        protected void onPostExecute(String result) {
            // Released first, so an import step that throws cannot keep it held.
            mWakeLock.release();
            // Built before result is checked, from the same folder and base filename used for the
            // download.
            Import imp = new Import(mActivity, folderNameExtract, itemFilename, currentItem);
            if (result != null) {
                Log.e("eeeee", mActivity.getString(R.string.item_download_error) + result);
                dialogDownloadError();
            } else {
                // Maps the item's type id to a type name through Const.all_item_type. Seed and map
                // both use importMap, and a name not listed imports nothing.
                String typeItem = Utils.getNameType(Const.all_item_type, currentItem.getTypeId()).toLowerCase();
                switch (typeItem) {
                    case "mod":
                        imp.selectTool(hasTexture, hasScript);
                        break;
                    case "skin":
                        imp.importSkins();
                        break;
                    case "addon":
                        imp.importAddon();
                        break;
                    case "texture":
                        imp.importTexture();
                        break;
                    case "seed":
                        imp.importMap();
                        break;
                    case "map":
                        imp.importMap();
                        break;
                }
            }
            try {
                if (mDownloadAlertDialog != null && mDownloadAlertDialog.isShowing()) {
                    mDownloadAlertDialog.dismiss();
                }
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Cleared even if dismiss fails, so the dialog is tied to this single run.
                mDownloadAlertDialog = null;
            }
        }
    }
}
