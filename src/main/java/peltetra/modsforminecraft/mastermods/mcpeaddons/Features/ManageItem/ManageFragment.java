/*
 * Lets the user delete add-ons (behavior packs) or textures (resource packs) from a chosen
 * Minecraft world. A button press sets nameType and calls remove(), which lists worlds. Choosing a
 * world calls showAddon(), which lists that world's packs with checkboxes. Its Remove button calls
 * removeAddon(), which deletes the checked pack folders on a background task and then rewrites the
 * world's pack list files. nameType must be set before remove() runs. addOnList and the static
 * chkArray carry the selection between steps: chkArray index i is the checked flag for addOnList
 * index i.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ManageItem;

import ZenleNix.View.FragmentPattern;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.Constant;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Entities.PackV4;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.Adapter.ListviewWorldAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.Adapter.PackAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Pack;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.World;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class ManageFragment extends FragmentPattern {

    /**
     * Created on the first removal and reused by later ones; its settings come from
     * loadProgressBarSelect().
     */
    public ProgressDialog mProgressDialogSelect;
    PackAdapter adapter;
    /**
     * Tells the Select All button whether its next press checks (true) or clears (false) every
     * pack.
     */
    boolean checkAll = true;
    /**
     * Either "addon" or "texture"; picks the pack folder in showAddon() and decides whether
     * behavior packs are deleted in removeAddon().
     */
    String nameType = "";
    /**
     * Filled from the world's pack list files in removeAddon(). Only the V4 pair or the other pair
     * is used, chosen by MainActivity.versionV4, and the surviving entries are written back.
     */
    List<PackV4> listBehaviorV4 = new ArrayList<>();
    List<PackV4> listResourceV4 = new ArrayList<>();
    List<Pack> listBehavior = new ArrayList<>();
    List<Pack> listResource = new ArrayList<>();
    /**
     * Static, so one set of flags is shared by every instance; showAddon() rebuilds it only when
     * the pack folder exists.
     */
    public static List<Boolean> chkArray;
    /**
     * Packs shown in the current dialog; the check flags and both removal passes index into it.
     */
    private ArrayList<Pack> addOnList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        ButterKnife.bind(this, view);
        ((MainActivity)getContext()).setBackIcon();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btnRemoveAddons)
    public void removeAddons(){
        nameType = "addon";
        remove();
    }

    @OnClick(R.id.btnRemoveTextures)
    public void removeTextures(){
        nameType = "texture";
        remove();
    }

    /**
     * Shows a picker of the worlds found in the world directory. When there are none, it offers to
     * launch Minecraft to create one, or prompts to install Minecraft if it is not installed.
     */
    public void remove(){
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_remove,null);
        alertDialog.setView(view);

        ListView lvRemove = view.findViewById(R.id.lvRemove);

        ArrayList<World> listWorld = Utils.getMinecraftWorld(Constant.MINECRAFT_WORLD_DIR);

        Collections.sort(listWorld, new Comparator<World>() {
            @Override
            public int compare(World o1, World o2) {
                return o1.getDate().compareTo(o2.getDate());
            }
        });

        // Sorting by getDate() ascending and then reversing puts the latest date first; for dates
        // 1, 3, 2 the list becomes 3, 2, 1.
        Collections.reverse(listWorld);

        if (listWorld.size()>0){
            lvRemove.setAdapter(new ListviewWorldAdapter(getActivity(),listWorld));
            lvRemove.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Closes the picker first, so only the pack dialog stays on screen.
                    alertDialog.dismiss();
                    World world = (World) parent.getItemAtPosition(position);
                    showAddon(world.getFolder_name());
                }
            });
            alertDialog.show();
        } else {
            if (Utils.checkInstallMC(getActivity())) {
                new android.app.AlertDialog.Builder(getActivity())
                        .setMessage(R.string.no_world_found_error)
                        .setCancelable(true)
                        .setPositiveButton(R.string.create_world, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Utils.launchMinecraft(getActivity());
                            }
                        })
                        .setNegativeButton(R.string.str_Close, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                Utils.dialogInstallMC(getActivity());
            }
        }
    }

    /**
     * Lists one world's packs for the current nameType and wires the Select All, Remove and Cancel
     * buttons; the dialog is shown only when at least one pack is found.
     */
    public void showAddon(final String folder_world){
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_addon,null);
        alertDialog.setView(view);

        ListView lvAddon = view.findViewById(R.id.lvAddon);
        final Button btnSelectAll = view.findViewById(R.id.btnSelectAll);
        Button btnRemove = view.findViewById(R.id.btnRemove);
        Button btnCancel = view.findViewById(R.id.btnCancel);

        // Reset so that packs left over from an earlier world or type never reach the checks
        // below, and so that the new dialog's first Select All checks every pack.
        addOnList = new ArrayList<>();
        checkAll = true;

        String dirPath = "";
        if (nameType.equals("addon")){
            dirPath = Constant.MINECRAFT_WORLD_DIR + "/" + folder_world + "/behavior_packs";
        } else if (nameType.equals("texture")){
            dirPath = Constant.MINECRAFT_WORLD_DIR + "/" + folder_world + "/resource_packs";
        }
        File dir = new File(dirPath);
        if (dir.exists())
        {
            addOnList = Utils.getMinecraftAddOn(dirPath);
            // One false flag per pack, so both lists have equal length and nothing starts checked.
            chkArray = new ArrayList<>();
            for (int i = 0; i < addOnList.size(); i++) {
                chkArray.add(false);
            }
        }

        // With no packs no dialog opens, though the listeners below are still attached to the
        // unshown view.
        if (addOnList==null || addOnList.size()<=0){
            if (nameType.equals("addon")){
                Toast.makeText(getActivity(),R.string.no_addons_found,Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(),R.string.no_textures_found,Toast.LENGTH_SHORT).show();
            }
        } else {
            adapter = new PackAdapter(getActivity(),addOnList);
            lvAddon.setAdapter(adapter);
            alertDialog.show();
        }

        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Example: with three packs and checkAll true, one press sets all three flags
                    // true, flips checkAll to false and relabels the button uncheck_all; the next
                    // press clears them and restores check_all.
                    if (checkAll){
                        for (int i = 0; i < addOnList.size(); i++) {
                            chkArray.set(i,true);
                        }
                    } else {
                        for (int i = 0; i < addOnList.size(); i++) {
                            chkArray.set(i,false);
                        }
                    }

                // Redraws the list rows after the flags change.
                adapter.notifyDataSetChanged();
                checkAll = !checkAll;
                if (checkAll){
                    btnSelectAll.setText(R.string.check_all);
                } else {
                    btnSelectAll.setText(R.string.uncheck_all);
                }
            }
        });

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal runs on its own background task, so this returns at once and the dialog
                // closes while deletion goes on.
                removeAddon(folder_world);
                alertDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Deletes the checked packs from one world. Pack list files are read on the calling thread,
     * folders are deleted in doInBackground, and the edited lists are written back in
     * onPostExecute. addOnList and chkArray must not change until the task ends.
     */
    public void removeAddon(String folderName){
        final String ADDON_DIR = Constant.MINECRAFT_WORLD_DIR + "/" + folderName;

        final Gson gson = new Gson();

        if (MainActivity.versionV4){
            listBehaviorV4 = Utils.getAllPackV4(ADDON_DIR + Constant.WORLD_BEHAVIOR_PACK);
            listResourceV4 = Utils.getAllPackV4(ADDON_DIR + Constant.WORLD_RESOURCE_PACK);
        } else {
            listBehavior = Utils.getAllPack(ADDON_DIR + Constant.WORLD_BEHAVIOR_PACK);
            listResource = Utils.getAllPack(ADDON_DIR + Constant.WORLD_RESOURCE_PACK);
        }

        // Every resource pack folder of the world, searched for names that match a checked item.
        final List<Pack> listAllResource = Utils.getMinecraftAddOn(Constant.MINECRAFT_WORLD_DIR + "/" + folderName + "/resource_packs");
        final List<Pack> listResourceChecked = new ArrayList<>();

        new AsyncTask<String, Integer, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The first removal creates the dialog; later ones reuse it.
                if (mProgressDialogSelect==null){
                    loadProgressBarSelect();
                    mProgressDialogSelect.show();
                } else {
                    mProgressDialogSelect.show();
                }

            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                try {
                    // Switches the bar from indeterminate to a 0–100 percentage once a value
                    // arrives; any failure is only logged.
                    mProgressDialogSelect.setIndeterminate(false);
                    mProgressDialogSelect.setMax(100);
                    mProgressDialogSelect.setProgress(values[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(String... strings) {

                // resource packs sharing a name with a checked item are removed along with it
                for (int i = 0; i < addOnList.size(); i++) {
                    // For textures, addOnList was read from this same resource_packs folder, so
                    // checked items are matched against their own folder listing; for addons, a
                    // checked behavior pack pulls in resource packs of the same name.
                    if (chkArray.get(i)){
                        for (Pack pack:listAllResource) {
                            if (addOnList.get(i).getName().equals(pack.getName())){
                                listResourceChecked.add(pack);
                            }
                        }
                    }
                }

                if (MainActivity.versionV4){
                    // Matching is by pack_id. Each match is dropped from the in-memory list, and
                    // its folder under resource_packs is deleted. After a removal j steps back, so
                    // the entry shifted into its place is checked too.
                    for (int i = 0; i < listResourceChecked.size(); i++) {
                        for (int j = 0; j < listResourceV4.size(); j++) {
                            if (listResourceV4.get(j).getPack_id().equals(listResourceChecked.get(i).getPack_id())){
                                listResourceV4.remove(listResourceV4.get(j));
                                j--;

                                // A folder can be deleted once per matching list entry; a later
                                // call finds no directory, and File.delete() just returns false.
                                File file = new File(ADDON_DIR + "/resource_packs/" + listResourceChecked.get(i).getFolder_name());
                                deleteRecursive(file);
                            }
                        }
                    }

                    // Behavior packs are touched only for addons; the texture path deletes
                    // resource packs alone.
                    if (nameType.equals("addon")){
                        for (int i = 0; i < addOnList.size(); i++) {
                            if (chkArray.get(i)){
                                for (int j = 0; j < listBehaviorV4.size(); j++) {
                                    if (listBehaviorV4.get(j).getPack_id().equals(addOnList.get(i).getPack_id())){
                                        listBehaviorV4.remove(listBehaviorV4.get(j));
                                        j--;

                                        File file = new File(ADDON_DIR + "/behavior_packs/" + addOnList.get(i).getFolder_name());
                                        deleteRecursive(file);
                                    }
                                }
                            }
                        }
                    }


                } else {
                    // The same two passes as the V4 branch, over Pack lists instead of PackV4
                    // lists.
                    for (int i = 0; i < listResourceChecked.size(); i++) {
                        for (int j = 0; j < listResource.size(); j++) {
                            if (listResource.get(j).getPack_id().equals(listResourceChecked.get(i).getPack_id())){
                                listResource.remove(listResource.get(j));
                                j--;

                                File file = new File(ADDON_DIR + "/resource_packs/" + listResourceChecked.get(i).getFolder_name());
                                deleteRecursive(file);
                            }
                        }
                    }

                    if (nameType.equals("addon")){
                        for (int i = 0; i < addOnList.size(); i++) {
                            if (chkArray.get(i)){
                                for (int j = 0; j < listBehavior.size(); j++) {
                                    if (listBehavior.get(j).getPack_id().equals(addOnList.get(i).getPack_id())){
                                        listBehavior.remove(listBehavior.get(j));
                                        j--;

                                        File file = new File(ADDON_DIR + "/behavior_packs/" + addOnList.get(i).getFolder_name());
                                        deleteRecursive(file);
                                    }
                                }
                            }
                        }
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Runs on the main thread after deletion. Each list file is replaced with the JSON
                // of the entries that were not matched.
                mProgressDialogSelect.dismiss();
                if (MainActivity.versionV4){
                    Utils.writeFile(gson.toJson(listBehaviorV4),ADDON_DIR + Constant.WORLD_BEHAVIOR_PACK);
                    Utils.writeFile(gson.toJson(listResourceV4),ADDON_DIR + Constant.WORLD_RESOURCE_PACK);
                    Toast.makeText(getActivity(),"Delete successful",Toast.LENGTH_SHORT).show();
                } else {
                    Utils.writeFile(gson.toJson(listBehavior),ADDON_DIR + Constant.WORLD_BEHAVIOR_PACK);
                    Utils.writeFile(gson.toJson(listResource),ADDON_DIR + Constant.WORLD_RESOURCE_PACK);
                    Toast.makeText(getActivity(),"Delete successful",Toast.LENGTH_SHORT).show();
                }

            }
        }.execute();
    }

    /**
     * The horizontal bar stays indeterminate until onProgressUpdate sets a value. Back dismisses
     * the dialog without stopping the task, but a touch outside does not dismiss it.
     */
    private void loadProgressBarSelect() {
        mProgressDialogSelect = new ProgressDialog(getActivity());
        mProgressDialogSelect.setMessage("Deleting...");
        mProgressDialogSelect.setIndeterminate(true);
        mProgressDialogSelect.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialogSelect.setCancelable(true);
        mProgressDialogSelect.setCanceledOnTouchOutside(false);
    }

    /**
     * Deletes children first because File.delete() fails on a non-empty directory; for example,
     * a/b/c.json is removed as c.json, then b, then a. Failures pass silently, since the boolean
     * result is not checked.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }
}
