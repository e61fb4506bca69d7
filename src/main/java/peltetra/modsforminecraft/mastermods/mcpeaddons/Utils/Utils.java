/*
 * Gathers the app's static helpers for add-on packs and the game. Link openers try an installed
 * app or scheme first and fall back to a web URL when startActivity throws. The zip helpers pack
 * folders into archives and extract them, checking that each entry resolves inside the target
 * folder. The manifest helpers read pack_manifest JSON, generate new manifests and keep JSON list
 * files of packs that addPack/addPackV4 write and getAllPack/getAllPackV4 read back, converting
 * the older dotted-string versions to integer arrays. The only state shared between calls is in
 * those files and in the default SharedPreferences keys social_status and social_rate used by
 * socialOffer.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Entities.Header;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Entities.ModulesV4;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Entities.PackManifest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Entities.PackV4;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Pack;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.World;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.ZipListener;

/**
 * Declares only static methods and no fields, so each call works from its arguments, the app's
 * default SharedPreferences or files on disk.
 */
public class Utils {

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here, so the
     * caller owns both. Any exception is printed and ends the copy early without being rethrown,
     * so a partial copy looks the same to the caller as a full one.
     */
    public static void CopyStream(InputStream is, OutputStream os) {
        final int buffer_size = 1024;
        try {
            byte[] bytes = new byte[buffer_size];
            for (; ; ) {
                //read returns number of bytes actually read
                int count = is.read(bytes, 0, buffer_size);
                //read() returns -1 when EOF is reached
                if (count == -1)
                    break;
                //write bytes from the buffer into output stream
                os.write(bytes, 0, count);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Show a toast message
     *
     * @param mActivity
     * @param msg
     */
    public static void showMessage(Activity mActivity, String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
    } // show message


    //Open URL in amazon store
    public static void openAmazonStore(Activity mActivity, String amazonurl) {
        try {
            // Concatenating with the empty string turns a null argument into the text "null"
            // before Uri.parse sees it.
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + amazonurl)));
        } catch (Exception e) {
            e.printStackTrace();
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + amazonurl)));
        }
    }

    public static void openGooglePlay(Activity mActivity, String pkg) {
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (Exception e) {
            e.printStackTrace();
            //if haven't Google Play, then open by web browser
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * Chooses how a page link is opened. If the Facebook app is installed and its versionCode is
     * at or above 3002850, the web URL is wrapped in the app's facewebmodal scheme; below that
     * threshold, or when NameNotFoundException reports the app absent, the plain web URL comes
     * back unchanged. openFacebookURL is the caller that turns the result into an intent.
     */
    public static String getFacebookPageURL(Context context, String FACEBOOK_URL) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return FACEBOOK_URL;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    public static void gotoFacebook(Activity mActivity, String name) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("fb://page/" + name));
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // open comunity default
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")));
        }
    }

    /**
     * Resolves the link through getFacebookPageURL, then falls back to the raw web URL if starting
     * the chosen intent throws, for example when the app scheme has no handler.
     */
    public static void openFacebookURL(Activity mActivity, String facebookURL) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String FACEBOOK_URL = facebookURL;
            intent.setData(Uri.parse(getFacebookPageURL(mActivity, FACEBOOK_URL)));
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookURL)));
        }
    }

    /**
     * Pins the view intent to the YouTube app's package. When that app is not installed,
     * startActivity throws, and the catch retries the same URL with no package, so any handler
     * such as a browser can open it.
     */
    public static void openYouTubeURL(Activity mActivity, String youtubeURL) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.google.android.youtube");
            intent.setData(Uri.parse(youtubeURL));
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeURL)));
        }
    }

    /**
     * Shows the follow prompt on every tenth call until the user picks one of the two links.
     * social_status records that a link was chosen, and social_rate counts calls. Trace: the
     * counter starts at 1 when the key is absent, and calls with counter 1 through 9 only store
     * counter+1; the call that reads 10 shows the dialog.
     */
    public static void socialOffer(final Activity mActivity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
        boolean status = prefs.getBoolean("social_status", false);
        if (!status) {
            // The default of 1 means a fresh install needs nine silent calls before the counter
            // reaches 10.
            int rating = prefs.getInt("social_rate", 1);
            // Only multiples of 10 trigger the dialog, so a counter of 10, 20 or 30 shows it and
            // any other value just increments.
            if (rating % 10 == 0) {
                new AlertDialog.Builder(mActivity)
                        .setMessage(mActivity.getResources().getString(R.string.misc_social_message))
                        .setCancelable(true)
                        .setPositiveButton(mActivity.getResources().getString(R.string.misc_social_fb), new DialogInterface.OnClickListener() {
                            // Choosing the page link sets social_status to true, which makes every
                            // later call return before reading the counter.
                            public void onClick(DialogInterface dialog, int id) {
                                Utils.openFacebookURL(mActivity, "https://www.facebook.com/examplepage");
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("social_status", true);
                                editor.commit();
                            }
                        })
                        .setNeutralButton(mActivity.getResources().getString(R.string.misc_social_youtube), new DialogInterface.OnClickListener() {
                            // The video button also sets social_status, so either link choice ends
                            // the prompts for good.
                            public void onClick(DialogInterface dialog, int id) {
                                Utils.openYouTubeURL(mActivity, "");
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean("social_status", true);
                                editor.commit();
                            }
                        })
                        .setNegativeButton(mActivity.getResources().getString(R.string.misc_social_cancel), new DialogInterface.OnClickListener() {
                            // The cancel button writes rating + 1, for example 10 → 11, so the
                            // next prompt waits until the counter reaches 20. Closing by back
                            // press or outside touch does not go through this handler and leaves
                            // the counter at its multiple of 10, so the next call shows the dialog
                            // again.
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mActivity);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putInt("social_rate", rating + 1);
                                editor.commit();
                            }
                        })
                        .show();

            } else {
                // Every call that does not show the dialog advances the counter by one, using
                // commit so the value is on disk before returning.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("social_rate", rating + 1);
                editor.commit();
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports connected. getActiveNetworkInfo
     * returns null when there is no active network, which gives false.
     */
    public static boolean isOnline(Activity mActivity) {
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Sends a plain-text message through a chooser titled with the chooser argument, so the user
     * picks the mail app. email is passed as an array because EXTRA_EMAIL expects a String[] of
     * recipients.
     */
    public static void sendEmail(Context mActivity, String[] email, String chooser, String subject, String content) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);
        mActivity.startActivity(Intent.createChooser(emailIntent, chooser));
    }

    /**
     * Captures the activity's whole window as a JPEG in the public Downloads folder and returns
     * the path it chose. The file name carries a timestamp from the pattern yyyyMMddkkmmss, where
     * kk is the hour in the 1 to 24 form, so captures taken in different seconds get different
     * names.
     */
    public static String screenShot(Activity mActivity) {

        String date = DateFormat.format("yyyyMMddkkmmss", new Date()).toString();
        String storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/mcpeCenter_" + date + ".jpg";

        // create bitmap screen capture
        View v1 = mActivity.getWindow().getDecorView().getRootView();
        // The drawing cache is switched on only long enough for Bitmap.createBitmap to copy it;
        // the copy stays valid after the cache is switched off again.
        v1.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
        v1.setDrawingCacheEnabled(false);

        File imageFile = new File(storagePath);

        try {
            OutputStream fout = new FileOutputStream(imageFile);
            // Quality 90 on the 0 to 100 JPEG scale. flush and close are needed before the file is
            // complete on disk.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            fout.flush();
            fout.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path is returned even when opening or writing the file failed and only a stack trace
        // was printed, so callers cannot use the return value to tell whether the file exists.
        return storagePath;
    }

    /**
     * Maps a zip entry name to a file under targetDirectory. It compares canonical paths so that
     * segments such as ".." and symbolic links are resolved before the check. Example: with target
     * /data/x, the entry "../y" resolves to /data/y, which is neither /data/x nor under
     * "/data/x/", so an IOException is thrown.
     */
    private static File resolveZipEntry(File targetDirectory, String entryName) throws IOException {
        File file = new File(targetDirectory, entryName);
        String base = targetDirectory.getCanonicalPath();
        // Appending the separator makes the prefix test match whole folder names. Without it,
        // /data/xy would pass as being inside /data/x.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String path = file.getCanonicalPath();
        if (!path.equals(base) && !path.startsWith(prefix))
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        return file;
    }

    /**
     * Extracts every entry of zipFile under targetDirectory, creating parent folders as needed and
     * overwriting existing files. Any exception inside the loop, including the out-of-target
     * IOException from resolveZipEntry, is printed and stops extraction at that entry without
     * reaching the caller. Only the exception from opening the file or from close escapes.
     */
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            while ((ze = zis.getNextEntry()) != null) {
                File file = resolveZipEntry(targetDirectory, ze.getName());
                // A directory entry needs itself created, while a file entry needs its parent.
                // Archives do not always list parent directories as entries of their own.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Can not find file " + dir.getAbsolutePath());
                // Directory entries carry no data, so the loop moves to the next entry once the
                // folder exists.
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // read on a ZipInputStream returns -1 at the end of the current entry, not the
                    // whole archive, so this loop copies exactly one file.
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                } finally {
                    // Closing in finally releases the output file even when a read fails partway
                    // through an entry.
                    fout.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            zis.close();
        }
    }

    /**
     * Extracts the same way as the two-argument unzip, then notifies listener.
     */
    public static void unzip(File zipFile, File targetDirectory, ZipListener listener) throws IOException {
        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            while ((ze = zis.getNextEntry()) != null) {
                File file = resolveZipEntry(targetDirectory, ze.getName());
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Can not find file " + dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                } finally {
                    fout.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            zis.close();
            // The callback sits in finally, so onCompleted fires after a failed extraction as well
            // as a successful one; callers cannot tell the two apart from the callback alone.
            listener.onCompleted();
        }
    }

    /**
     * Returns the type of the first module in a manifest, looking first at a top-level "modules"
     * array and then at "header.modules". It returns null when neither array exists, when the
     * header is missing or when reading or parsing fails.
     */
    public static String readTypeFile(String file) {
        String data = null;
        String type = null;
        File sdcard = new File(file);
        //Get the text file
        try {
            FileInputStream fis = new FileInputStream(sdcard);
            FileChannel fc = fis.getChannel();
            try {
                // Maps the whole file read-only and decodes it with the platform default charset,
                // so the full text is in memory before parsing starts.
                data = Charset.defaultCharset().decode(fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())).toString();
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            } finally {
                fis.close();
            }
            JSONObject mjs = new JSONObject(data);
            JSONObject h = mjs.getJSONObject("header");
            // The top-level array takes precedence; header.modules is consulted only when the top
            // level has none.
            if (mjs.has("modules")) {
                JSONArray n = mjs.getJSONArray("modules");
                type = n.getJSONObject(0).getString("type");
            } else {
                if (h.has("modules")) {
                    JSONArray n = h.getJSONArray("modules");
                    type = n.getJSONObject(0).getString("type");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * Builds a Pack from the older manifest form, where the header holds pack_id and packs_version
     * as strings. It returns null if the file cannot be read or has no header object.
     */
    public static Pack readPack(String file) {
        String data = null;
        String pack_id = "";
        String packs_version = "";
        Pack pack = null;
        File packfile = new File(file);
        try {
            FileInputStream fis = new FileInputStream(packfile);
            FileChannel fc = fis.getChannel();
            try {
                data = Charset.defaultCharset().decode(fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())).toString();
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            } finally {
                fis.close();
            }
            JSONObject mjs = new JSONObject(data);
            JSONObject h = mjs.getJSONObject("header");
            if (h.has("pack_id")) {
                pack_id = h.getString("pack_id");
            }
            if (h.has("packs_version")) {
                packs_version = h.getString("packs_version");
            }
            // When both fields are missing or empty, the pack gets a random UUID and version
            // "0.0.1". If only one of them is present, the other stays "" in the Pack.
            if (pack_id.equals("") && packs_version.equals(""))
                pack = new Pack(UUID.randomUUID().toString(), "0.0.1");
            else
                pack = new Pack(pack_id, packs_version);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return pack;
    }

    /**
     * Builds a PackV4 from the newer manifest form, taking header.uuid and the header.version
     * array. A missing uuid or version key throws into the outer catch, and the method returns
     * null.
     */
    public static PackV4 readPackV4(String file) {
        String data = null;
        String uuid = "";
        Integer[] version;
        PackV4 pack = null;
        File packfile = new File(file);
        try {
            FileInputStream fis = new FileInputStream(packfile);
            FileChannel fc = fis.getChannel();
            try {
                data = Charset.defaultCharset().decode(fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())).toString();
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            } finally {
                fis.close();
            }
            JSONObject mjs = new JSONObject(data);
            JSONObject h = mjs.getJSONObject("header");
            uuid = h.getString("uuid");
            JSONArray jsonArrayv = h.getJSONArray("version");
            version = new Integer[jsonArrayv.length()];
            try {
                // Each element is parsed from its text form. Parsing stops at the first element
                // that is not an integer and leaves later slots null; for example ["1","x","3"]
                // gives [1, null, null].
                for (int v = 0; v < jsonArrayv.length(); v++) {
                    version[v] = Integer.parseInt(jsonArrayv.get(v).toString());
                }
            } catch (Exception ex) {

            }
            pack = new PackV4(uuid, version);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return pack;
    }

    /**
     * Upserts pack into the JSON list file and returns the JSON written, or null if anything
     * failed. An entry with the same pack_id is replaced in place, and otherwise the pack is
     * inserted at index 0. For example, ids [a, b] plus a new c gives [c, a, b], while plus a new
     * a keeps [a', b].
     */
    public static String addPack(String file, Pack pack) {
        String data = null;
        File packfile = new File(file);
        String dataPack = null;
        try {
            FileInputStream fis = new FileInputStream(packfile);
            FileChannel fc = fis.getChannel();
            try {
                data = Charset.defaultCharset().decode(fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())).toString();
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            } finally {
                fis.close();
            }
            // If the read failed, data is null and trim throws into the outer catch, so the file
            // is left untouched and the method returns null. Whitespace-only content starts a new
            // one-element list.
            if (!data.trim().equals("")) {
                Type listType = new TypeToken<Collection<Pack>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<Pack> packs = gson.fromJson(data, listType);
                boolean isAdd = true;
                for (int i = 0; i < packs.size(); i++) {
                    if (packs.get(i).getPack_id().equals(pack.getPack_id())) {
                        packs.set(i, pack);
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd)
                    packs.add(0, pack); // add to top
                dataPack = gson.toJson(packs);
            } else {
                ArrayList<Pack> packs = new ArrayList<>();
                packs.add(pack);
                dataPack = new Gson().toJson(packs);
            }
            Log.e("EEE", " " + dataPack);
            // FileWriter without the append flag truncates the file, so the whole list is
            // rewritten on each call in compact Gson form.
            FileWriter fw = new FileWriter(file);
            fw.write(dataPack);
            fw.flush();
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataPack;
    }

    /**
     * Upserts a PackV4 into the pretty-printed list file and returns the JSON written, or null on
     * failure. It accepts either the newer list format or the older Pack format, converting the
     * older one as it goes, so the file ends up in the newer format after the first write.
     */
    public static String addPackV4(String file, PackV4 pack) {
        String data = null;
        File packfile = new File(file);
        String dataPack = null;
        try {
            FileInputStream fis = new FileInputStream(packfile);
            FileChannel fc = fis.getChannel();
            try {
                data = Charset.defaultCharset().decode(fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())).toString();
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            } finally {
                fis.close();
            }
            // Gson writes the text "null" for a null list, so that content is read as an empty
            // array rather than falling through to a parse of null.
            if (data.trim().equals("null"))
                data = "[]";
            if (!data.trim().equals("")) {
                Type listType = new TypeToken<Collection<PackV4>>() {
                }.getType();
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                ArrayList<PackV4> packs = new ArrayList<>();
                // When the list does not parse as PackV4, for example because versions are dotted
                // strings, the catch reparses it as the older Pack list and converts each entry.
                try {
                    packs = gson.fromJson(data, listType);
                } catch (Exception ex) {
                    ArrayList<Pack> mOldPacks = gson.fromJson(data, new TypeToken<Collection<Pack>>() {
                    }.getType());
                    for (Pack mo : mOldPacks) {
                        // Missing or non-numeric parts become 0. Example: "1.2" splits to
                        // ["1","2"]; index 2 throws and is caught, giving [1, 2, 0]. "1.a.3" gives
                        // [1, 0, 3].
                        String[] sv = mo.getVersion().split("\\.");
                        Integer[] versions = new Integer[3];
                        for (int k = 0; k < 3; k++) {
                            try {
                                versions[k] = Integer.parseInt(sv[k]);
                            } catch (Exception nx) {
                                versions[k] = 0;
                            }
                        }
                        PackV4 mp = new PackV4();
                        mp.setPack_id(mo.getPack_id());
                        mp.setVersion(versions);
                        packs.add(mp);
                    }

                }
                boolean isAdd = true;
                for (int i = 0; i < packs.size(); i++) {
                    // A null pack never matches an existing id, so isAdd stays true and null is
                    // inserted at index 0.
                    if (pack != null) {
                        if (packs.get(i).getPack_id().equals(pack.getPack_id())) {
                            packs.set(i, pack);
                            isAdd = false;
                            break;
                        }
                    }
                }
                if (isAdd)
                    packs.add(0, pack); // add to top
                dataPack = gson.toJson(packs);


            } else {
                ArrayList<PackV4> packs = new ArrayList<>();
                packs.add(pack);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                dataPack = gson.toJson(packs);
            }
            FileWriter fw = new FileWriter(file);
            // The written file starts with a newline ahead of the JSON, and the returned string
            // omits it.
            fw.write("\n" + dataPack);
            fw.flush();
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataPack;
    }

    /**
     * Zips a single file or a whole folder into toLocation and returns false on any exception,
     * true otherwise. A folder's entries keep the folder's own name in their paths because the cut
     * point is the parent's path length.
     */
    public static boolean zipFileAtPath(String sourcePath, String toLocation) {
        final int BUFFER = 8192;

        File sourceFile = new File(sourcePath);
        try {
            BufferedInputStream origin = null;
            FileOutputStream dest = new FileOutputStream(toLocation);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            if (sourceFile.isDirectory()) {
                // Passing the parent's path length means each entry name starts where the source
                // folder's name starts. For /sd/packs/A, the cut point is the length of
                // "/sd/packs".
                zipSubFolder(out, sourceFile, sourceFile.getParent().length());
            } else {
                byte data[] = new byte[BUFFER];
                FileInputStream fi = new FileInputStream(sourcePath);
                origin = new BufferedInputStream(fi, BUFFER);
                // A single file is stored under its last path segment only, with no folders.
                ZipEntry entry = new ZipEntry(getLastPathComponent(sourcePath));
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
            // Closing the ZipOutputStream finishes the central directory. Without it the archive
            // is unreadable.
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Zips the same way as the two-argument overload. onCompleted is called inside the try after
     * close, so the listener hears only about a successful zip; on failure it gets no call and the
     * method returns false.
     */
    public static boolean zipFileAtPath(String sourcePath, String toLocation, ZipListener listener) {
        final int BUFFER = 8192;

        File sourceFile = new File(sourcePath);
        try {
            BufferedInputStream origin = null;
            FileOutputStream dest = new FileOutputStream(toLocation);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
            if (sourceFile.isDirectory()) {
                zipSubFolder(out, sourceFile, sourceFile.getParent().length());
            } else {
                byte data[] = new byte[BUFFER];
                FileInputStream fi = new FileInputStream(sourcePath);
                origin = new BufferedInputStream(fi, BUFFER);
                ZipEntry entry = new ZipEntry(getLastPathComponent(sourcePath));
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
            out.close();
            listener.onCompleted();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Zips several paths into one archive. Plain files go in flat under their base names, and
     * folders go in through zipSubFolder. As in the listener overload of zipFileAtPath,
     * onCompleted runs only after close succeeds, and a failure is printed with no callback and no
     * return value.
     */
    public static void zip(String[] _files, String zipFileName, ZipListener listener) {
        try {
            BufferedInputStream origin = null;
            FileOutputStream dest = new FileOutputStream(zipFileName);
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            byte data[] = new byte[8192];

            for (int i = 0; i < _files.length; i++) {
                File sourceFile = new File(_files[i]);
                if (!sourceFile.isDirectory()) {
                    FileInputStream fi = new FileInputStream(_files[i]);
                    origin = new BufferedInputStream(fi, 8192);

                    // Takes the text after the last "/", so "/a/b/c.json" becomes "c.json". Two
                    // inputs with the same base name produce duplicate entry names.
                    ZipEntry entry = new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;

                    while ((count = origin.read(data, 0, 8192)) != -1) {
                        out.write(data, 0, count);
                    }
                    origin.close();
                } else {
                    zipSubFolder(out, sourceFile, sourceFile.getParent().length());
                }
            }

            out.close();
            listener.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last "/"-separated segment. split drops trailing empty strings, so "a/b/" still
     * gives "b", and a path of only "/" splits to an empty array and gives "".
     */
    private static String getLastPathComponent(String filePath) {
        String[] segments = filePath.split("/");
        if (segments.length == 0)
            return "";
        return segments[segments.length - 1];
    }

    /**
     * Walks a folder depth-first, adding every plain file under a name made by removing the first
     * basePathLength characters of its path. Empty subfolders produce no entries because only
     * files are written.
     */
    private static void zipSubFolder(ZipOutputStream out, File folder,
                                     int basePathLength) throws IOException {

        final int BUFFER = 8192;

        File[] fileList = folder.listFiles();
        BufferedInputStream origin = null;
        for (File file : fileList) {
            if (file.isDirectory()) {
                zipSubFolder(out, file, basePathLength);
            } else {
                String unmodifiedFilePath = file.getPath();
                // With basePathLength from "/sd/packs", the file /sd/packs/A/b/c.json gets an
                // entry name beginning at the separator before "A", so the folder structure from A
                // downward is preserved in the archive.
                String relativePath = unmodifiedFilePath
                        .substring(basePathLength);
                FileInputStream fi = new FileInputStream(unmodifiedFilePath);
                origin = new BufferedInputStream(fi, BUFFER);
                ZipEntry entry = new ZipEntry(relativePath);
                out.putNextEntry(entry);
                int count;
                byte data[] = new byte[BUFFER];
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
        }
    }

    /**
     * Returns true when the game package is installed with versionCode at or above 870160000, and
     * false when it is below that or not installed. The version name read here is not used in the
     * result.
     */
    public static boolean checkVersion16(Context mContext) {
        PackageManager pManager = mContext.getPackageManager();
        String version = "0";
        boolean compatible = false;
        try {
            PackageInfo pInfo = pManager.getPackageInfo("com.mojang.minecraftpe", PackageManager.GET_ACTIVITIES);
            version = pInfo.versionName;
            Integer versionCode = pInfo.versionCode;
            compatible = versionCode >= 870160000 ? true : false;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return compatible;
    }

    /**
     * Lists the world folders under path, pairing each subfolder's levelname.txt content with the
     * folder name and its last-modified time. mkdirs creates path when it is absent, so a missing
     * folder yields an empty list rather than null; subfolders with no levelname.txt or an empty
     * one are skipped.
     */
    public static ArrayList<World> getMinecraftWorld(String path) {
        ArrayList<World> worlds = new ArrayList<> ();
        File file = new File(path);
        file.mkdirs();
        File[] files = file.listFiles();
        if (files != null) {
            if (files.length == 0) {
                return new ArrayList<> ();
            }
        } else {
            return new ArrayList<> ();
        }

        String levelname = "";
        for (int i = 0; i < files.length; i++) {
            levelname = "";
            if (files[i].isDirectory()) {
                File[] found = files[i].listFiles();
                for (int k = 0; k < found.length; k++) {
                    if (found[k].getName().equals("levelname.txt")) {
                        levelname = readLevelName(path + "/" + files[i].getName() + "/levelname.txt");
                        break;
                    }
                }

                // An empty result covers both a missing levelname.txt and a file with no text, and
                // either excludes the folder.
                if (levelname.equals("") == false) {
                    File fs = new File(path + "/" + files[i].getName());
                    // java.sql.Date wraps the folder's lastModified milliseconds; the folder's own
                    // timestamp is used, not the timestamp of levelname.txt.
                    java.sql.Date date = new java.sql.Date(fs.lastModified());
                    World mWorld = new World();
                    mWorld.setName(levelname);
                    mWorld.setFolder_name(files[i].getName());
                    mWorld.setDate(date);
                    worlds.add(mWorld);
                }
            }
        }
        return worlds;
    }

    /**
     * Joins all lines without separators, so a file containing "My" and "World" on two lines gives
     * "MyWorld". Uses the platform default charset and returns "" when the file is missing or
     * unreadable.
     */
    public static String readLevelName(String f) {
        String result = "";
        File fl = new File(f);
        try {
            FileInputStream fin = new FileInputStream(fl);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
            String line = null;
            while ((line = reader.readLine()) != null) {
                result += line;
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies a file or folder tree byte for byte, recursing into each child. Files that already
     * exist at the destination are overwritten.
     */
    public static void copyFolder(File src, File dest) throws IOException {

        if (src.isDirectory()) {

            // create the destination folder if not exists
            if (!dest.exists()) {
                // mkdir creates one level only. It is enough during recursion because each parent
                // folder is created before its children are visited, but the top-level dest's
                // parent must already exist.
                dest.mkdir();
                System.out.println("Directory copied from " + src + "  to " + dest);
            }

            // list all the directory contents
            String files[] = src.list();

            for (String file : files) {
                File srcFile = new File(src, file);
                File destFile = new File(dest, file);

                // recursive copy
                copyFolder(srcFile, destFile);
            }

        } else {
            // if file, then copy it
            // Use bytes stream to support all file types
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dest);

            byte[] buffer = new byte[1024];

            int length;
            // copy the file content in bytes
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }

            in.close();
            out.close();
            System.out.println("File copied from " + src + " to " + dest);
        }
    }

    /**
     * Creates an empty .nomedia marker. path is concatenated directly, so it must end with a
     * separator: "/sd/app/" gives "/sd/app/.nomedia", while "/sd/app" would create
     * "/sd/app.nomedia". An existing marker is left as it is.
     */
    public static void createNoMediaFile(String path) {
        File noMedia = new File(path + ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
                FileOutputStream fout = new FileOutputStream(noMedia);
                fout.flush();
                fout.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads a whole text file into one string with the line breaks removed. It returns "" for a
     * missing or unreadable file, which callers such as getMinecraftAddOn treat as no manifest.
     */
    public static String readFileData(String p) {
        String result = "";
        File fl = new File(p);
        try {
            FileInputStream fin = new FileInputStream(fl);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
            String line = null;
            while ((line = reader.readLine()) != null) {
                result += line;
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Converts an older-format manifest into the newer format. fileWrite is read, given a fresh
     * pack_id and module uuid, and written back in the older form; the newer form, with
     * format_version 1, a header uuid and version array and one module, is written to fileRead.
     * Any failure, such as a missing header, is logged and ends the conversion, possibly after
     * fileWrite is already rewritten.
     */
    public static void writeFileManifest(File fileWrite, File fileRead) {
        try {
            String uuid_header = UUID.randomUUID().toString();
            String uuid_module = UUID.randomUUID().toString();
            String uuid_module_manifest = UUID.randomUUID().toString();
            Gson gson = new Gson();
            // readFileData strips line breaks, which JSON parsing does not need.
            PackManifest mPackManifest = gson.fromJson(readFileData(fileWrite.getAbsolutePath()), PackManifest.class);
            // read pack_manifest file old json

            mPackManifest.getHeader().setPack_id(uuid_header);
            // Only the first module in either array gets the new uuid; any further modules keep
            // their old ones.
            if (mPackManifest.getHeader().getModules() != null)
                mPackManifest.getHeader().getModules()[0].setUuid(uuid_module);
            if (mPackManifest.getModules() != null)
                mPackManifest.getModules()[0].setUuid(uuid_module); // only change uuid

            // build the new-format manifest
            Header mHeader = new Header();
            // The header starts with the fresh uuid and a default version of [0, 0, 1].
            mHeader.setUuid(uuid_header);
            Integer[] version = new Integer[]{0, 0, 1};
            mHeader.setVersion(new Integer[]{0, 0, 1});

            if (mPackManifest.getHeader().getDescription() != null)
                mHeader.setDescription(mPackManifest.getHeader().getDescription());
            if (mPackManifest.getHeader().getName() != null)
                mHeader.setName(mPackManifest.getHeader().getName());

            // pack_id was set to uuid_header above, so this assignment keeps the same value in the
            // header.
            if (mPackManifest.getHeader().getPack_id() != null)
                mHeader.setUuid(mPackManifest.getHeader().getPack_id());

            // Converts the dotted string part by part: "1.2.3" gives [1, 2, 3]. A non-numeric part
            // throws into the outer catch before either file is written.
            if (mPackManifest.getHeader().getPacks_version() != null) {
                String[] sv = mPackManifest.getHeader().getPacks_version().split("\\.");
                version = new Integer[sv.length];
                for (int k = 0; k < sv.length; k++) {
                    version[k] = Integer.parseInt(sv[k]);
                }
                mHeader.setVersion(version);
            }

            // The module gets a third random uuid, distinct from both the header's and the one
            // written back into the older file. If both a header-level and a top-level modules
            // array exist, the top-level one is applied second and wins.
            ModulesV4 mModulesV4 = new ModulesV4();
            if (mPackManifest.getHeader().getModules() != null) {
                mModulesV4.setDescription(mPackManifest.getHeader().getModules()[0].getDescription());
                mModulesV4.setType(mPackManifest.getHeader().getModules()[0].getType());
                mModulesV4.setUuid(uuid_module_manifest);
                mModulesV4.setVersion(version);
            }

            if (mPackManifest.getModules() != null) {
                mModulesV4.setDescription(mPackManifest.getModules()[0].getDescription());
                mModulesV4.setType(mPackManifest.getModules()[0].getType());
                mModulesV4.setUuid(uuid_module_manifest);
                mModulesV4.setVersion(version);
            }


            PackManifest mPackManifest_v87 = new PackManifest();
            mPackManifest_v87.setFormat_version(1);
            mPackManifest_v87.setHeader(mHeader);
            mPackManifest_v87.setModules(new ModulesV4[]{mModulesV4});

            // The older form is serialised after its ids were replaced, so fileWrite keeps its
            // original layout with new ids.
            String json_old = gson.toJson(mPackManifest);

            FileWriter fw = new FileWriter(fileWrite.getAbsolutePath());
            fw.write(json_old);
            fw.flush();
            fw.close();

            String json = gson.toJson(mPackManifest_v87);
            fw = new FileWriter(fileRead.getAbsolutePath());
            fw.write(json);
            fw.flush();
            fw.close();
        } catch (Exception e) {
            // e.getMessage() can be null, and the message is logged under this tag.
            Log.e("error WriteFileManifest", e.getMessage());
        }
    }

    /**
     * Returns true when the game package's versionCode is at or above 871000400, and false when it
     * is lower or the package is not installed.
     */
    public static boolean checkVersionMCPE104(Context mContext) {
        PackageManager pManager = mContext.getPackageManager();
        String version = "0";
        boolean compatible = false;
        try {
            PackageInfo pInfo = pManager.getPackageInfo("com.mojang.minecraftpe", PackageManager.GET_ACTIVITIES);
            version = pInfo.versionName; //Version Name
            int verCode = pInfo.versionCode; //Version Code
            compatible = verCode >= 871000400;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return compatible;
    }

    /**
     * Starts the game through its launch intent. If starting it throws, the store listing opens
     * through openGooglePlay instead.
     */
    public static void launchMinecraft(Activity mActivity) {
        //Load Minecraft game
        try {
            Intent appIntent = null;
            appIntent = mActivity.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
            mActivity.startActivity(appIntent);
        } catch (Exception e) {
            // open market
            openGooglePlay(mActivity, "com.mojang.minecraftpe");
            e.printStackTrace();
        }
    }

    /**
     * Offers to open the downloaded file in the game through a FileProvider URI. The authority
     * must match "<package>.fileprovider" as declared for this app, or getUriForFile throws. If
     * the game is missing, the click offers to install it.
     */
    public static void sendAddonToMinecraft(Activity mActivity, File path) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true)
                .setTitle("Download completed!")
                .setMessage("Open Minecraft PE to import now?")
                .setPositiveButton("OPEN GAME", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent appIntent = null;
                        appIntent = mActivity.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
                        // getLaunchIntentForPackage returns null when the game is not installed,
                        // and that case goes to the install dialog.
                        if (appIntent == null) {
                            dialogInstallMC(mActivity);
                            return;
                        }
                        appIntent.setAction(Intent.ACTION_VIEW);
                        // setFlags replaces every flag on the launch intent with the two URI grant
                        // flags, so the receiver may read and write the shared URI.
                        appIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // setDataAndType below resets both data and type, so the type that is in
                        // effect is application/octet-stream.
                        appIntent.setType("file/*");
                        Uri fileUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", path);
                        mActivity.grantUriPermission(mActivity.getApplicationContext().getPackageName(), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        appIntent.setDataAndType(fileUri, "application/octet-stream");
                        appIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        mActivity.startActivity(appIntent);

                    }
                });

        builder.show();
    }

    /**
     * Hands the file to the game straight away, with the same intent setup as the dialog in
     * sendAddonToMinecraft. If the game is missing, it shows the install dialog instead.
     */
    public static void sendSkinToMinecraft(Activity mActivity, File path) {
        Intent appIntent = null;
        appIntent = mActivity.getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
        if (appIntent == null) {
            dialogInstallMC(mActivity);
            return;
        }
        appIntent.setAction(Intent.ACTION_VIEW);
        appIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        appIntent.setType("file/*");
        Uri fileUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", path);
        mActivity.grantUriPermission(mActivity.getApplicationContext().getPackageName(), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        appIntent.setDataAndType(fileUri, "application/octet-stream");
        appIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mActivity.startActivity(appIntent);
    }

    /**
     * Deletes a file or folder tree depth-first but skips any entry named "mods" at any depth,
     * including its contents.
     */
    public static void deleteOldData(File path) {
        if (path.getName().equals("mods"))
            return;
        if (path.isDirectory()) {
            for (File c : path.listFiles())
                deleteOldData(c);
        }
        // File.delete fails on a folder that still has children, so every ancestor of a kept
        // "mods" entry survives while its other contents are removed.
        path.delete();
    }

    /**
     * Returns the mapped name for type, or null when the map has no such key.
     */
    public static String getNameType(Map<String, String> maps, String type) {
        return maps.get(type);
    }

    /**
     * Scans the whole installed-package list for the game's package name and stops at the first
     * match.
     */
    public static boolean checkInstallMC(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("com.mojang.minecraftpe"))
                return true;
        }
        return false;
    }

    /**
     * Lists add-ons under path by reading each subfolder's pack_manifest.json and returns them
     * newest first by folder modification time. Folders without a manifest, or with one whose
     * header lacks pack_id or name, are skipped. mkdirs means a missing path yields an empty list.
     */
    public static ArrayList<Pack> getMinecraftAddOn(String path) {
        ArrayList<Pack> packs = new ArrayList<>();
        File file = new File(path);
        file.mkdirs();
        File[] files = file.listFiles();
        if (files != null) {
            if (files.length == 0) {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
        String data = "";
        for (int i = 0; i < files.length; i++) {
            data = "";
            if (files[i].isDirectory()) {
                File[] found = files[i].listFiles();
                for (int k = 0; k < found.length; k++) {
                    if (found[k].getName().equals("pack_manifest.json")) {
                        data = readFileData(path + "/" + files[i].getName() + "/pack_manifest.json");
                        break;
                    }
                }
                if (data.equals("") == false) {
                    File fs = new File(path + "/" + files[i].getName());
                    java.sql.Date date = new java.sql.Date(fs.lastModified());
                    // The formatted date string is computed but only the Date object is stored in
                    // the Pack.
                    SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); //Date and time
                    String currentDate = sdfDate.format(date); // folder's last modified date

                    try {
                        JSONObject mjs = new JSONObject(data);
                        JSONObject h = mjs.getJSONObject("header");
                        String pack_id = h.getString("pack_id");
                        // The short name is everything before the first "_", then before the first
                        // space: "Cool Mod_behaviors" gives "Cool Mod" and then "Cool".
                        String full_name = h.getString("name").split("_")[0]; // get addons name
                        String name = full_name.split(" ")[0];
                        packs.add(new Pack(pack_id, name, files[i].getName(), date));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Sorting ascending by date and then reversing gives descending order, so the most
        // recently modified folder comes first.
        Collections.sort(packs, new Comparator<Pack>() {
            @Override
            public int compare(Pack o1, Pack o2) {
                return o1.getDate().compareTo(o2.getDate());
            }
        });
        Collections.reverse(packs);
        return packs;
    }

    /**
     * Reads the pack list file as PackV4 entries. If that parse throws, the list is read as the
     * older Pack format and each dotted version is split into integers, for example "1.0.2" into
     * [1, 0, 2]. Here the version array has as many parts as the string.
     */
    public static List<PackV4> getAllPackV4(String file) {
        String data = readFileData(file);
        Gson gson = new Gson();
        ArrayList<PackV4> packV4s = new ArrayList<PackV4>();
        Type listType = new TypeToken<Collection<PackV4>>() {
        }.getType();
        List<PackV4> packV4List = new ArrayList<>();
        try {
            // Gson returns null for empty or "null" data, which gives an empty list.
            packV4List = gson.fromJson(data, listType);
            if (packV4List == null) packV4List = packV4s;
        }catch (Exception ex){

            // The converted entries are appended to packV4List, which still holds its initial
            // empty list because the failed assignment above never completed.
            ArrayList<Pack> packsOld = gson.fromJson(data, new TypeToken<Collection<Pack>>() {
            }.getType());
            for (Pack mo : packsOld) {
                String[] sv = mo.getVersion().split("\\.");
                Integer[] versions = new Integer[sv.length];
                for (int k = 0; k < sv.length; k++) {
                    versions[k] = Integer.parseInt(sv[k]);
                }
                PackV4 mp = new PackV4();
                mp.setPack_id(mo.getPack_id());
                mp.setVersion(versions);
                packV4List.add(mp);
            }
        }
        return packV4List;
    }

    public static List<Pack> getAllPack(String file) {
        String data = readFileData(file);
        Gson gson = new Gson();
        ArrayList<Pack> packs = new ArrayList<Pack>();
        // Returns a mutable copy. An empty file makes Gson return null, which gives an empty list.
        Pack[] allPack = gson.fromJson(data, Pack[].class);
        if (allPack == null) return packs;
        return new ArrayList<Pack>(Arrays.asList(allPack));
    }

    /**
     * Overwrites the file with text using the platform default charset. Closing the writer also
     * flushes it, so the text is on disk after the first close.
     */
    public static void writeFile(String text, String file) {
        File fail = new File(file);
        try {
            FileOutputStream str = new FileOutputStream(fail);
            OutputStreamWriter write = new OutputStreamWriter(str);
            write.append(text);
            write.close();
            str.close();
        } catch (IOException er) {
            er.printStackTrace();
        }
    }

    /**
     * Returns true when any stored favorite has the same item name as mItem; the comparison is by
     * name only and stops at the first match. A null favorites list counts as no match.
     */
    public static boolean checkFavorite(Context mActivity, Item mItem) {
        SharedPreference mSP = new SharedPreference();
        List<Item> items = mSP.getFavorites(mActivity);
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (mItem.getItemName().equals(items.get(i).getItemName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Offers to update the game: Update opens the store listing through openGooglePlay, and Cancel
     * only dismisses the dialog.
     */
    public static void dialogUpdateVersionMCPE016(final Activity mActivity) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(R.string.dialog_check_mcpe_version_msg).setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Utils.openGooglePlay(mActivity, "com.mojang.minecraftpe");
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Offers to open the given launcher package. Any exception from resolving or starting its
     * launch intent is shown to the user as a toast and printed.
     */
    public static void dialogImport(final Activity mActivity, final String launcher, String msg) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(msg).setCancelable(true).setPositiveButton("Open Game", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent appIntentv15 = mActivity.getPackageManager().getLaunchIntentForPackage(launcher);
                    mActivity.startActivity(appIntentv15);
                } catch (Exception e) {
                    Utils.showMessage(mActivity, "Error loading game launcher !!");
                    e.printStackTrace();
                }
            }
        }).setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Returns true when the package manager knows packageName and false when it throws
     * NameNotFoundException; the version name it reads is not used.
     */
    public static boolean checkAppExists(Activity mActivity, String packageName) {
        PackageManager pManager = mActivity.getPackageManager();
        String version = "0";
        boolean compatible = false;
        try {
            PackageInfo pInfo = pManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            version = pInfo.versionName; //Version Name
            compatible = true;
        } catch (PackageManager.NameNotFoundException e) {
            compatible = false;
        }
        return compatible;
    }

    /**
     * Shown when the game package is missing. DOWNLOAD opens its store listing, and CANCEL has an
     * empty handler, so the dialog just closes.
     */
    public static void dialogInstallMC(final Activity mActivity) {
        new AlertDialog.Builder(mActivity)
                .setTitle("Minecraft game not found")
                .setMessage(R.string.message_install_minecraft)
                .setPositiveButton("DOWNLOAD", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // open the store page to install the game
                        openGooglePlay(mActivity, "com.mojang.minecraftpe");
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Shows a dialog with the caller's title and message whose positive button starts the game
     * through launchMinecraft.
     */
    public static void dialogOpenMCPE(final Activity mActivity, String titleMsg, String msgFind) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity);
        builder1.setTitle(titleMsg);
        builder1.setMessage(msgFind);
        builder1.setPositiveButton("Open game", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Utils.launchMinecraft(mActivity);
            }
        });
        builder1.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder1.show();
    }

    /**
     * Writes a newer-format skin pack manifest with two fresh random UUIDs, one for the header and
     * one for the module, and fixed versions [0, 0, 1]. name is inserted into the JSON text as
     * given, without escaping.
     */
    public static void generateSkinManifest(File fileJson, String name) {
        try {
            String json = "{\n" +
                    "    \"format_version\": 1,\n" +
                    "    \"header\": {\n" +
                    "        \"description\": \"" + name + "\",\n" +
                    "        \"name\": \"" + name + "\",\n" +
                    "        \"uuid\": \"" + UUID.randomUUID().toString() + "\", \n" +
                    "        \"version\": [0, 0, 1],\n" +
                    "        \"min_engine_version\": [1, 2, 0]\n" +
                    "    },\n" +
                    "    \"modules\": [\n" +
                    "        {\n" +
                    "            \"description\": \"" + name + "\",\n" +
                    "            \"type\": \"skin_pack\",\n" +
                    "            \"uuid\": \"" + UUID.randomUUID().toString() + "\",\n" +
                    "            \"version\": [0, 0, 1]\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}";
            FileWriter mWriter = new FileWriter(fileJson);
            mWriter.append(json);
            mWriter.flush();
            mWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a skins list with a single free skin whose texture file is name plus ".png" and whose
     * serialize and localization names are name. The texture file is expected next to this JSON
     * under that name.
     */
    public static void generateSkinJson(File mskinJson, String name) {
        try {
            String json = "{\n" +
                    "  \"skins\": [\n" +
                    "    {\n" +
                    "      \"localization_name\": \"" + name + "\",\n" +
                    "      \"geometry\": \"geometry.humanoid.custom\",\n" +
                    "      \"texture\": \"" + name + ".png\",\n" +
                    "      \"type\": \"free\"\n" +
                    "    }\n" +
                    "  ],\n" +
                    "  \"serialize_name\": \"" + name + "\",\n" +
                    "  \"localization_name\": \"" + name + "\"\n" +
                    "}";

            FileWriter mWriter = new FileWriter(mskinJson);
            mWriter.append(json);
            mWriter.flush();
            mWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes an older-format manifest whose pack_id and module uuid are both the lowercased name
     * joined to type. For example, "MyPack" with "resources" gives "mypack_resources". The result
     * is readable by readPack and readTypeFile.
     */
    public static void generatePackManifest(File mManifest, String name_addons, String type) {
        try {
            String json = "{\n" +
                    "  \"header\": {\n" +
                    "    \"pack_id\": \"" + name_addons.toLowerCase() + "_" + type + "\",\n" +
                    "    \"name\": \"" + name_addons + "\",\n" +
                    "    \"packs_version\": \"0.0.1\",\n" +
                    "    \"description\": \"" + name_addons + "\",\n" +
                    "    \"modules\": [\n" +
                    "      {\n" +
                    "        \"description\": \"" + name_addons + "\",\n" +
                    "        \"version\": \"0.0.1\",\n" +
                    "        \"uuid\": \"" + name_addons.toLowerCase() + "_" + type + "\",\n" +
                    "        \"type\": \"" + type + "\"\n" +
                    "      }\n" +
                    "    ]\n" +
                    "  }\n" +
                    "}";

            FileWriter mWriter = new FileWriter(mManifest);
            mWriter.append(json);
            mWriter.flush();
            mWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a manifest whose header holds both the pack_id/packs_version pair read by readPack
     * and the uuid/version pair read by readPackV4, each with its own random UUID. The module
     * carries a third UUID and the given type.
     */
    public static void generateManifest(File mskinJson, String nameApp, String type) {
        try {
            String json = "{\n" +
                    "\"header\": {\n" +
                    "        \"pack_id\": \"" + UUID.randomUUID().toString() + "\",\n" +
                    "        \"packs_version\": \"1.0.0\"," +
                    "        \"description\": \"" + nameApp + "\",\n" +
                    "        \"name\": \"" + nameApp + "\",\n" +
                    "        \"uuid\": \"" + UUID.randomUUID().toString() + "\",\n" +
                    "        \"version\": [1, 0, 0]\n" +
                    "    },\n" +
                    "    \"modules\": [\n" +
                    "        {\n" +
                    "            \"description\": \"" + nameApp + "\",\n" +
                    "            \"type\": \"" + type + "\",\n" +
                    "            \"uuid\": \"" + UUID.randomUUID().toString() + "\",\n" +
                    "            \"version\": [1, 0, 0]\n" +
                    "      }\n" +
                    "    ]\n" +
                    "}";
            FileWriter mWriter = new FileWriter(mskinJson);
            mWriter.append(json);
            mWriter.flush();
            mWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers to install a third-party launcher from the store; the install button opens its
     * listing, and cancel dismisses the dialog.
     */
    public static void dialogInstallBlockLauncher(final Activity mActivity) {
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(mActivity);
        builder1.setMessage(mActivity.getString(R.string.item_launcher_msg))
                .setCancelable(true)
                .setNegativeButton(mActivity.getString(R.string.item_launcher_install), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Utils.openGooglePlay(mActivity, "net.zhuoweizhang.mcpelauncher");
                    }
                })
                .setNeutralButton(mActivity.getString(R.string.item_launcher_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Tells the user no world was found. Create world starts the game through launchMinecraft, and
     * Close dismisses the dialog.
     */
    public static void dialogNoWorldFound(final Activity mActivity) {
        new android.app.AlertDialog.Builder(mActivity)
                .setMessage(R.string.no_world_found_error)
                .setCancelable(true)
                .setPositiveButton(R.string.create_world, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Utils.launchMinecraft(mActivity);
                    }
                })
                .setNegativeButton(R.string.str_Close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Repairs a resource pack extracted into mPath, working on the first entry that listFiles
     * returns, whose order is not fixed by File.listFiles. When there is no textures folder but an
     * images folder exists, the images tree is copied into textures and then the plain files
     * directly inside textures are deleted, keeping only its subfolders. It then always writes a
     * fresh older-format manifest with type "resources".
     */
    public static void fixResourceNotManifestFile(Activity mActivity, File mPath, String name) throws IOException {
        File mImages = new File(mPath.listFiles()[0].getAbsolutePath() + "/textures");
        if (mImages.isDirectory() == false) { // not have textures
            File mResource = new File(mPath.listFiles()[0].getAbsolutePath() + "/images");
            if (mResource.exists()) { // have folder images
                mImages.mkdir();
                copyFolder(mResource, mImages); // copy 'images' contents to 'textures'
                File[] files = mImages.listFiles();
                for (File file : files) {
                    if (file.isDirectory() == false)
                        file.delete(); // delete output file
                }
            } else
                Utils.showMessage(mActivity, "Error! No resource folder found !!!"); // error not have 'resource' folder
        }

        // manifest fix
        File mManifest = new File(mPath.listFiles()[0].getAbsolutePath() + "/pack_manifest.json");
        generatePackManifest(mManifest, name, "resources");

    }

    /**
     * Shows an indeterminate spinner with a transparent window background and the progressbar
     * layout. It is cancelable by back press but not by touching outside. The dialog is returned
     * already showing, so the caller must dismiss it.
     */
    public static ProgressDialog simpleProgressDialog(Context context) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        try {
            mProgressDialog.show();
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setContentView(R.layout.progressbar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mProgressDialog;
    }

    /**
     * Returns the text from the last dot, including the dot: "a.tar.gz" gives ".gz", and "README"
     * gives "". A name that starts with a dot, such as ".nomedia", comes back whole.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int lastIndexOf = name.lastIndexOf(".");
        if (lastIndexOf == -1) {
            return ""; // empty extension
        }
        return name.substring(lastIndexOf);
    }

    /**
     * Inflates a custom layout whose btnCreate starts the game and closes the dialog, and whose
     * btnCancel only closes it. The layout must contain both ids, or findViewById returns null.
     */
    public static void dialogNotFoundGamesFolder(final Activity activity) {
        final android.support.v7.app.AlertDialog alertAddon = new android.support.v7.app.AlertDialog.Builder(activity).create();
        LayoutInflater inflater = activity.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.layout_dialog_not_found_games, null);
        alertAddon.setView(convertView);
        Button btnCreate = convertView.findViewById(R.id.btnCreate);
        Button btnCancel = convertView.findViewById(R.id.btnCancel);

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMinecraft(activity);
                alertAddon.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertAddon.dismiss();
            }
        });
        alertAddon.show();
    }

    /**
     * Maps null to "" and returns any other string unchanged.
     */
    public static String replaceNull(String text) {
        if (text == null)
            return "";
        return text;
    }

}
