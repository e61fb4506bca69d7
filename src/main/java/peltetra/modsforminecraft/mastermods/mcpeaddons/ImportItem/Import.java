/*
 * Installs a downloaded item from its working folder under Constant.PELLEVO_MINECRAFT_DIR into the
 * game or into external launcher apps, with one public entry point per kind of item. Skins, maps
 * and addons end up as a single pack file that the Utils send helpers hand to the game. Textures
 * go through importToWorld: it unpacks the archive and uses copyItemDownloadToGameFolder to copy
 * recognised packs into the shared pack folders. After a dialog and a storage permission check,
 * dialogSelectWorld then copies them into a chosen world and registers them there. The hasManifest
 * field carries the result of copyItemDownloadToGameFolder to importToWorld, so those two run in
 * that order. Unusable packs go to ReportCorruptedItem, and selectTool and its helpers pass
 * scripts and texture zips to launcher apps by intent.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.ImportItem;

import ZenleNix.Listener.NetworkAsyncListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.Constant;
import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Entities.PackV4;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.Adapter.ListviewWorldAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Helper.PermissionHelper;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Helper.PermissionType;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Pack;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.World;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.ZipListener;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.ImageScannerAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

/**
 * Each instance serves one downloaded item; its folder, file name and reportable item are fixed at
 * construction.
 */
public class Import {
    /**
     * Host activity; every dialog, intent, gallery scan and permission request here goes through
     * it.
     */
    Activity mActivity;
    /**
     * Name of the item's working folder; every path is built as Constant.PELLEVO_MINECRAFT_DIR
     * plus this name plus '/'.
     */
    private String folderNameExtract;
    /**
     * Set by copyItemDownloadToGameFolder and read right after it in importToWorld, so it only
     * means something once that method has run for the current folder; it starts false for each
     * new Import.
     */
    boolean hasManifest = false;
    /**
     * Base file name without extension; the methods append .png, .zip, .mcpack, .mcworld, .mcaddon
     * or .js to it, and it also names the unpack folder and the gallery copy.
     */
    private String itemFilename;
    /**
     * The item reported back through itemService when its pack data can't be read.
     */
    private Item currentItem;

    /**
     * Filled by the injection call in the constructor, so it is null until construction finishes.
     */
    @Inject
    IItemService itemService;

    /**
     * Stores the item's folder and file names, then injects itemService; the activity's
     * Application must be a MineCraftApp or the cast throws ClassCastException.
     */
    public Import(Activity activity, String foldernameUnzip, String filenameItem, Item originalItem) {
        mActivity = activity;
        folderNameExtract = foldernameUnzip;
        itemFilename = filenameItem;
        currentItem = originalItem;

        ((MineCraftApp)activity.getApplication()).getGeneralComponent().Inject(this);
    }

    /**
     * Builds a skin pack from <folder>/<name>.png by copying the image into <folder>/<name>/ and
     * writing manifest.json and skins.json beside it, then asks whether to send it to the game now
     * or only save it to the gallery. A failed copy is only printed, and the manifest files are
     * still written.
     */
    public void importSkins() {
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        final String folderName = Constant.PELLEVO_MINECRAFT_DIR + folderNameExtract + "/";
        final File file = new File(folderName+itemFilename+".png");
        final String folderNameImport = Constant.PELLEVO_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + "/";
        final File folderImport = new File(folderNameImport);
        // mkdirs creates every missing level, so the copy below has a folder to land in.
        if(!folderImport.exists())folderImport.mkdirs();
        File destination = new File(folderNameImport+itemFilename+".png");
        try {
            Utils.copyFolder(file,destination);
        } catch (IOException e) {
            e.printStackTrace();
        }
        File manifestFile = new File(folderNameImport+"manifest.json");
        Utils.generateSkinManifest(manifestFile,itemFilename);
        File skinJsonFile = new File(folderNameImport+"skins.json");
        Utils.generateSkinJson(skinJsonFile,itemFilename);

        AlertDialog.Builder builder  = new AlertDialog.Builder(mActivity);
        builder.setMessage("Do you want to set downloaded skin to Minecraft NOW or just save to gallery?");
        // SET NOW needs the games directory to exist; it zips the whole pack folder into
        // <folder>/<name>.mcpack and sends that file from onCompleted.
        builder.setPositiveButton("SET NOW", (dialog, which) -> {
            File minecraftDir = new File(Constant.MINECRAFT_GAMES_DIR);
            if(minecraftDir.isDirectory()){
                File sendFile = new File(folderName+itemFilename+".mcpack");
                try {
                    // createNewFile returns false when the .mcpack already exists, so a second tap
                    // on SET NOW neither rezips nor sends anything; the gallery copy below still
                    // happens.
                    if(sendFile.createNewFile()){
                        Utils.zipFileAtPath(folderNameImport, sendFile.getAbsolutePath(), new ZipListener() {
                            @Override
                            public void onCompleted() {
                                Utils.sendSkinToMinecraft(mActivity,sendFile);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                Utils.dialogNotFoundGamesFolder(mActivity);
            }
            // Runs in both branches of the directory check, even when the games folder is missing,
            // and does not wait for onCompleted; false suppresses the success dialog.
            copySkinToGallery(file, false);
        });
        // SAVE ONLY copies to the gallery and shows the success dialog that names the saved path.
        builder.setNeutralButton("SAVE ONLY", (dialog, which) -> {
            copySkinToGallery(file,true);
        });
        builder.show();

    }

    /**
     * Copies the skin image to Pictures/skin/<name>.png on shared storage and passes the copy's
     * path to ImageScannerAdapter.scanImage; the dialog flag decides whether the install-success
     * dialog is shown. Any IOException is printed and ends the method.
     */
    private void copySkinToGallery(final File file, boolean dialog) {
        try{
            File galleryfile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "skin/");
            // mkdir creates only the last level, so it relies on the Pictures directory already
            // existing.
            if(!galleryfile.isDirectory())
                galleryfile.mkdir();
            File galleryDest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "skin/"+itemFilename+".png");
            Utils.copyFolder(file,galleryDest);
            ImageScannerAdapter scanAdapter = new ImageScannerAdapter(mActivity);
            scanAdapter.scanImage(galleryDest.getAbsolutePath());
            if(dialog){
                Utils.dialogOpenMCPE(mActivity,mActivity.getString(R.string.dialog_install_title_success),mActivity.getString(R.string.dialog_install_skin_msg) +" .Skin file saved at Gallery/skin/"+itemFilename+".png");
            }
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Treats the download as <folder>/<name>.zip holding a world and hands it to importMCWorld,
     * which repackages it as .mcworld.
     */
    public void importMap(){
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        final String folderName = Constant.PELLEVO_MINECRAFT_DIR + folderNameExtract + "/";
        final File file = new File(folderName+itemFilename+".zip");
        importMCWorld(file);
    }

    /**
     * Unzips the archive into the same folder that holds it. In the unzip callback it zips the
     * contents of an extracted directory into <folder>/<name>.mcworld and sends that file to the
     * game once zipping completes.
     */
    private void importMCWorld(File mcworld) {
        final String folderNameImport = Constant.PELLEVO_MINECRAFT_DIR + folderNameExtract + "/";
        try {
            final File folderImport = new File(folderNameImport);
            // The repackaging runs in the completion callback, after the archive has been
            // extracted.
            Utils.unzip(mcworld, folderImport, () -> {
                // The folder already holds the source .zip, so at least two entries are needed
                // before anything can have been extracted; e.g. only the .zip present gives length
                // 1 and nothing happens.
                if (folderImport.listFiles().length >= 2){
                    for (File file : folderImport.listFiles()){
                        // Directories whose name contains _MACOSX are skipped, so such metadata
                        // folders are not packaged as the world.
                        if(file.isDirectory() && !file.getName().contains("_MACOSX")){
                            List<String> paths = new ArrayList<>();
                            // The children of the directory, not the directory itself, are passed
                            // to Utils.zip.
                            for (File fileSub : file.listFiles()){
                                paths.add(fileSub.getPath());
                            }
                            File fileMcworld = new File(folderNameImport + "/" + itemFilename + ".mcworld");
                            try {
                                // createNewFile succeeds only for the first qualifying directory;
                                // for any later one the .mcworld already exists, so at most one
                                // directory is packaged and sent per run, and none if the file is
                                // left over from an earlier run.
                                if (fileMcworld.createNewFile())
                                    Utils.zip(paths.toArray(new String[paths.size()]), fileMcworld.getPath(), new ZipListener() {
                                        @Override
                                        public void onCompleted() {
                                            Utils.sendSkinToMinecraft(mActivity,fileMcworld);
                                        }
                                    });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same repackaging as importMCWorld but producing <folder>/<name>.mcpack and without the
     * two-entry check; it visits every non-_MACOSX directory, and again only the first one creates
     * and sends the file.
     */
    private void importMCPack(File mcPack) {
        final String folderNameImport = Constant.PELLEVO_MINECRAFT_DIR + folderNameExtract + "/";
        try {
            final File folderImport = new File(folderNameImport);
            Utils.unzip(mcPack,folderImport, () -> {
                for (File file : folderImport.listFiles()) {
                    if(file.isDirectory() && !file.getName().contains("_MACOSX")){
                        List<String> paths = new ArrayList<>();
                        for (File fileSub : file.listFiles()) {
                            paths.add(fileSub.getPath());
                        }
                        File fileMcpack = new File(folderNameImport + "/" + itemFilename + ".mcpack");
                        try {
                            if (fileMcpack.createNewFile())
                                Utils.zip(paths.toArray(new String[paths.size()]), fileMcpack.getPath(), new ZipListener() {
                                    @Override
                                    public void onCompleted() {
                                        Utils.sendSkinToMinecraft(mActivity, fileMcpack);
                                    }
                                });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats <folder>/<name>.zip as a pack archive and runs the world-install flow with
     * folderNameExtract as the data type, so the resources-only steps in importToWorld run only
     * when that folder name equals "resources".
     */
    public void importTexture(){
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        final String folderName = Constant.PELLEVO_MINECRAFT_DIR + folderNameExtract + "/";
        final File file = new File(folderName+itemFilename+".zip");
        importToWorld(folderNameExtract, file);
    }

    /**
     * Sends <folder>/<name>.mcaddon to the game as it is; nothing is unpacked or checked here.
     */
    public void importAddon(){
        Utils.createNoMediaFile(Environment.getExternalStorageDirectory() + "/games/");
        final String folderName = Constant.PELLEVO_MINECRAFT_DIR + folderNameExtract + "/";
        final File file = new File(folderName+itemFilename+".mcaddon");
        Utils.sendAddonToMinecraft(mActivity,file);
    }

    /**
     * Unpacks the archive into <folder>/<name>/ along with any nested .mcpack, installs the packs
     * it recognises into the shared pack folders, then asks the user to pick a world. dataType
     * only steers the resources branch and the later per-world handling.
     */
    public void importToWorld(String dataType, File file) {
        try{
            final File fileFolder = new File(Constant.PELLEVO_MINECRAFT_DIR + folderNameExtract + "/" + itemFilename + "/");
            // The overload without a callback is used, and the folder is listed right after it
            // returns.
            Utils.unzip(file,fileFolder);
            // The listing is taken once, so folders created by unzipping an .mcpack inside this
            // loop do not shift the entries that are still to be visited.
            File[] unzipped = fileFolder.listFiles();
            for (int i = 0; i < unzipped.length; i++) {
                // getFileExtension is compared with its leading dot included.
                boolean hasMcpack = Utils.getFileExtension(unzipped[i]).equals(".mcpack");
                if(hasMcpack){
                    String filename = unzipped[i].getName();
                    int pos = filename.lastIndexOf(".");
                    // The extension check guarantees a dot, so pos is non-negative; e.g.
                    // "blocks.mcpack" unpacks into a folder "blocks" beside it, and "a.b.mcpack"
                    // into "a.b".
                    String nameWithoutExtension = filename.substring(0, pos);
                    Utils.unzip(unzipped[i],new File(fileFolder.getAbsolutePath()+"/"+nameWithoutExtension));
                }
            }

            // Must run before the hasManifest check below, because this is the call that sets that
            // field.
            copyItemDownloadToGameFolder(fileFolder,dataType);

            if(dataType.equals("resources")) {
                //check if manifest exist or not, if not exist, create it manually
                if (Utils.checkVersion16(mActivity) && !hasManifest) {
                    Utils.fixResourceNotManifestFile(mActivity, fileFolder, itemFilename);
                }
                // The whole unpacked folder, nested packs included, is also copied into the
                // resource_packs directory under external storage, named after the item.
                File desDir = new File(Environment.getExternalStorageDirectory()+"/games/com.mojang/resource_packs/"+itemFilename);
                // mkdir creates a single level, so the resource_packs parent must already exist.
                if(!desDir.isDirectory())
                    desDir.mkdir();
                Utils.copyFolder(fileFolder,desDir);
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
            // The dialog can't be cancelled and has only one button, so the only way on is the
            // world-selection path.
            dialog.setTitle(R.string.install_dialog_title).setCancelable(false)
                    .setMessage(R.string.install_dialog_message)
                    .setNeutralButton(R.string.select_word_allcap, (dialogInterface, i) -> {
                        // World selection waits for the storage permission; dialogSelectWorld runs
                        // only from the confirmation callback.
                        PermissionHelper permissionHelper = PermissionHelper.permissionHelper(PermissionType.STORAGE, mActivity, new PermissionHelper.PermissionAffirmativeCallback() {
                            @Override
                            public void onPermissionConfirmed() {
                                dialogSelectWorld(fileFolder,dataType);
                            }
                        });
                        // The helper is kept in MainActivity's static list once this lambda ends.
                        MainActivity.mPermissionHelpers.add(permissionHelper);

                    });
            dialog.show();

        } catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Looks for a child folder with a manifest.json whose type Utils.readTypeFile can read, copies
     * the first such folder into the shared resource or behavior pack directory by that type, and
     * returns at once with hasManifest true. Only when no such folder exists does the second pass
     * turn pack_manifest.json files into manifest.json.
     */
    public void copyItemDownloadToGameFolder(File fileFolder, String dataType) throws IOException {
        for(int i=0; i<fileFolder.listFiles().length;i++){
            final File fileManifest = new File(fileFolder.listFiles()[i].getAbsolutePath()+"/manifest.json");
            // A child without manifest.json resets hasManifest to false and one with an unreadable
            // type leaves it alone, so after the loop the flag reflects the children seen last;
            // e.g. [A without manifest, B with a null type] leaves it false.
            if (fileManifest.exists()){
                final String typePackFile = Utils.readTypeFile(fileManifest.getAbsolutePath());
                if(typePackFile != null){
                    hasManifest = true;
                    File resourcePackDir = new File(Constant.RESOURCE_PACK_DIR);
                    File behaviorPackDir = new File(Constant.BEHAVIOR_PACK_DIR);
                    // Both target directories are created with single-level mkdir even when only
                    // one is used.
                    if(!resourcePackDir.isDirectory())resourcePackDir.mkdir();
                    if(!behaviorPackDir.isDirectory())behaviorPackDir.mkdir();
                    // A type other than resources or data copies nothing but still returns, so
                    // later children are never examined.
                    if(typePackFile.equals("resources")){
                        File desFile = new File(resourcePackDir.getAbsolutePath()+"/" + fileFolder.listFiles()[i].getName());
                        if(!desFile.isDirectory())desFile.mkdir();
                        Utils.copyFolder(fileFolder.listFiles()[i],desFile);
                    } else  if(typePackFile.equals("data")){
                        File desFile = new File(behaviorPackDir.getAbsolutePath()+"/"+fileFolder.listFiles()[i].getName());
                        if(!desFile.isDirectory())desFile.mkdir();
                        Utils.copyFolder(fileFolder.listFiles()[i],desFile);
                    }
                    return;
                }
            } else hasManifest = false;
        }

        // Reached only when no child had a manifest.json with a readable type.
        for(int i=0; i<fileFolder.listFiles().length;i++){
            final File filePackManifest = new File(fileFolder.listFiles()[i].getAbsolutePath()+"/pack_manifest.json");
            // For resources the conversion is skipped, leaving hasManifest as the first pass set
            // it.
            if (dataType.equals("resources") && filePackManifest.exists()){
                //do nothing
            }
            else if (filePackManifest.exists()){
                // Converts an old-style pack_manifest.json into a manifest.json in the same
                // folder, creating the file first when it is missing.
                hasManifest = true;
                final String desPath = fileFolder.listFiles()[i].getAbsolutePath()+"/manifest.json";
                File desFile = new File(desPath);
                if(!desFile.exists())
                    desFile.createNewFile();
                Utils.writeFileManifest(filePackManifest,desFile);
            }
        }

    }

    /**
     * Lists the worlds in Constant.MINECRAFT_WORLD_DIR newest first. On a pick it copies every
     * pack folder in fileFolder into that world's resource_packs or behavior_packs and registers
     * it in the world's pack list file.
     */
    public void dialogSelectWorld(final File fileFolder, String dataType) {
        ArrayList<World> mcworlds = Utils.getMinecraftWorld(Constant.MINECRAFT_WORLD_DIR);
        // An ascending sort by date followed by reverse gives newest-first order; e.g. dates 1, 3,
        // 2 become 3, 2, 1.
        Collections.sort(mcworlds, new Comparator<World>() {
            public int compare(World o1, World o2) {
                return o1.getDate().compareTo(o2.getDate());
            }
        });
        Collections.reverse(mcworlds);
        // An empty world list falls through to Utils.dialogNoWorldFound.
        if(mcworlds!=null&&mcworlds.size()>0){
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(R.string.select_world);
            final ListviewWorldAdapter adapter = new ListviewWorldAdapter(mActivity, mcworlds);
            builder.setNegativeButton(R.string.cancel,(dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            builder.setAdapter(adapter,(dialogInterface, i) -> {
                World world = adapter.getItem(i);
                try{
                    // Stays true unless some child folder has a manifest.json or
                    // pack_manifest.json, so an unpacked folder with neither is reported as
                    // corrupted.
                    boolean hasErr = true;
                    for(int y=0; y<fileFolder.listFiles().length;y++){
                        File filePackManifest = new File(fileFolder.listFiles()[y].getAbsolutePath()+"/pack_manifest.json");
                        File fileManifest = new File(fileFolder.listFiles()[y].getAbsolutePath()+"/manifest.json");
                        if (filePackManifest.exists()||fileManifest.exists()){
                            Pack packManifest = new Pack();
                            // packManifest stays an empty Pack unless a pack_manifest.json exists;
                            // it is only written when MainActivity.versionV4 is false.
                            if(filePackManifest.exists()){
                                packManifest = Utils.readPack(filePackManifest.getAbsolutePath());
                            }
                            // The type comes from manifest.json, except for resources, where it is
                            // read from pack_manifest.json, the file whose conversion
                            // copyItemDownloadToGameFolder skips for that type.
                            String typePackFile = Utils.readTypeFile(fileManifest.getAbsolutePath());
                            if(dataType.equals("resources"))typePackFile = Utils.readTypeFile(filePackManifest.getAbsolutePath());
                            // packV4 is always read from manifest.json and is only written when
                            // MainActivity.versionV4 is true.
                            final PackV4 packV4 = Utils.readPackV4(fileManifest.getAbsolutePath());

                            // An unreadable type reports the item and leaves both the loop and the
                            // click handler; folders already copied into the world by earlier
                            // iterations stay there and no success dialog appears.
                            if(typePackFile == null) {
                                ReportCorruptedItem();
                                return;
                            } else if(typePackFile.equals("resources")){
                                // Targets <world dir>/<folder_name>/resource_packs/<child name>.
                                // desFile's parent is the world folder, and its path plus
                                // Constant.WORLD_RESOURCE_PACK gives the world's pack list file,
                                // created empty if absent before the pack entry is added.
                                File desFile = new File(Constant.MINECRAFT_WORLD_DIR+"/"+world.getFolder_name()+"/resource_packs/");
                                if(!desFile.isDirectory())desFile.mkdir();
                                File desFile2 = new File(desFile.getAbsolutePath()+"/"+fileFolder.listFiles()[y].getName());
                                if(!desFile2.isDirectory())desFile2.mkdir();
                                Utils.copyFolder(fileFolder.listFiles()[y],desFile2);
                                //Cap nhat world_resource_packs.json
                                String worldResourceFile = desFile.getParentFile().getAbsolutePath()+Constant.WORLD_RESOURCE_PACK;
                                File packResourceFile = new File(worldResourceFile);
                                if(!packResourceFile.exists())packResourceFile.createNewFile();
                                // MainActivity.versionV4 chooses which manifest form goes into the
                                // list: the PackV4 from manifest.json or the Pack from
                                // pack_manifest.json.
                                if(MainActivity.versionV4){
                                    Utils.addPackV4(worldResourceFile,packV4);
                                } else {
                                    Utils.addPack(worldResourceFile,packManifest);
                                }
                            } else if(typePackFile.equals("data")){
                                // Same steps for behavior packs, using behavior_packs and
                                // Constant.WORLD_BEHAVIOR_PACK.
                                File desFile = new File(Constant.MINECRAFT_WORLD_DIR+"/"+world.getFolder_name()+"/behavior_packs/");
                                if(!desFile.isDirectory())desFile.mkdir();
                                File desFile2 = new File(desFile.getAbsolutePath()+"/"+fileFolder.listFiles()[y].getName());
                                if(!desFile2.isDirectory())desFile2.mkdir();
                                Utils.copyFolder(fileFolder.listFiles()[y],desFile2);
                                //Cap nhat world_behavior_packs.json
                                String worldBehaviorFile = desFile.getParentFile().getAbsolutePath()+Constant.WORLD_BEHAVIOR_PACK;
                                File packBehaviorFile = new File(worldBehaviorFile);
                                if(!packBehaviorFile.exists())packBehaviorFile.createNewFile();
                                if(MainActivity.versionV4){
                                    Utils.addPackV4(worldBehaviorFile,packV4);
                                } else {
                                    Utils.addPack(worldBehaviorFile,packManifest);
                                }
                            }
                            // Set for any child that had a manifest file, even when its type was
                            // neither resources nor data and nothing was copied.
                            hasErr = false;
                        }
                    }
                    if(hasErr){
                        ReportCorruptedItem();
                        return;
                    }
                    final String name = world.getName();
                    // The success dialog names the chosen world and appears only for addons or
                    // resources; any other dataType ends without a message.
                    if(dataType.equals("addons"))Utils.dialogOpenMCPE(mActivity,mActivity.getString(R.string.dialog_install_title_success),mActivity.getString(R.string.dialog_install_addon_msg)+name+" !!");
                    else if (dataType.equals("resources"))Utils.dialogOpenMCPE(mActivity,mActivity.getString(R.string.dialog_install_title_success),mActivity.getString(R.string.dialog_install_resource_msg)+name+" !!");
                } catch (IOException e){
                    e.printStackTrace();
                }
            });
            builder.show();
        } else {
            Utils.dialogNoWorldFound(mActivity);
        }
    }

    /**
     * Sends a corruption report for currentItem with empty success and error callbacks, and shows
     * the failure dialog straight away without waiting for the report's result.
     */
    public void ReportCorruptedItem() {
        itemService.ReportCorruptedItem(mActivity, currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String r) {

            }

            @Override
            public void OnError(String r) {

            }
        });
        new AlertDialog.Builder(mActivity).setMessage("Item data file is corrupted, please try other item. Install FAILED !").setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
        }).show();
    }

    /**
     * Shows a two-button launcher chooser. hasTexture picks the texture or script wording and
     * whether a texture is sent, and hasJs is passed on for the numbered scripts, so it needs at
     * least five entries.
     */
    public void selectTool(final boolean hasTexture, final boolean[] hasJs){
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_select_tool,null);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setView(view);
        dialog.setTitle(mActivity.getString(R.string.select_launcher));
        dialog.show();
        Button goBlockLauncher = view.findViewById(R.id.goBlockLauncher);
        Button goMCPEMaster = view.findViewById(R.id.goMCPEMaster);
        goBlockLauncher.setOnClickListener(view1 -> {
            // Either the base or the .pro package counts as installed; when both are present, the
            // .pro one is used.
            if(Utils.checkAppExists(mActivity,"net.zhuoweizhang.mcpelauncher") ||
                    Utils.checkAppExists(mActivity,"net.zhuoweizhang.mcpelauncher.pro")) {
                String packageName = "net.zhuoweizhang.mcpelauncher";
                if(Utils.checkAppExists(mActivity,"net.zhuoweizhang.mcpelauncher.pro"))packageName = "net.zhuoweizhang.mcpelauncher.pro";
                // Utils.dialogImport is shown before the intents are fired and before the chooser
                // is dismissed.
                if(hasTexture)Utils.dialogImport(mActivity,packageName,mActivity.getString(R.string.item_download_texture));
                else Utils.dialogImport(mActivity,packageName,mActivity.getString(R.string.item_download_js));
                importBlockLauncher(packageName,hasTexture,hasJs);
                dialog.dismiss();
            } else {
                // With neither package installed, the dialog offers the base package through
                // Utils.openGooglePlay.
                new AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.item_launcher_msg)  ).setCancelable(true)
                        .setNegativeButton(mActivity.getString(R.string.item_launcher_install), (dialogInterface, i) -> {
                            Utils.openGooglePlay(mActivity,"net.zhuoweizhang.mcpelauncher");
                        }).setNeutralButton(mActivity.getString(R.string.item_launcher_cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).show();
            }
        });
        goMCPEMaster.setOnClickListener(view1 -> {
            // Same pattern for the second launcher, which checks a single package name.
            if (Utils.checkAppExists(mActivity,"com.groundhog.mcpemaster")){
                if(hasTexture)Utils.dialogImport(mActivity,"com.groundhog.mcpemaster",mActivity.getString(R.string.item_download_texture_master));
                else Utils.dialogImport(mActivity,"com.groundhog.mcpemaster",mActivity.getString(R.string.item_download_js_master));
                importMasterMCPE(hasTexture,hasJs);
                dialog.dismiss();
            } else{
                new AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.item_master_msg)).setCancelable(true)
                        .setNegativeButton(mActivity.getString(R.string.item_launcher_install), (dialogInterface, i) -> {
                            Utils.openGooglePlay(mActivity,"com.groundhog.mcpemaster");
                        }).setNeutralButton(mActivity.getString(R.string.item_launcher_cancel), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).show();
            }
        });
    }

    /**
     * Fires explicit intents at the chosen launcher package: one for the texture zip when
     * hasTexture is set, one per flagged numbered script, and one for the unnumbered script.
     */
    private void importBlockLauncher(String packageName, boolean hasTexture, boolean[] hasJs) {
        if(hasTexture){
            Intent launcher = new Intent("net.zhuoweizhang.mcpelauncher.action.SET_TEXTUREPACK");
            Uri data = Uri.fromFile(new File(Constant.PELLEVO_MINECRAFT_DIR+folderNameExtract+"/"+itemFilename+".zip"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final File file = new File(Constant.PELLEVO_MINECRAFT_DIR+folderNameExtract+"/"+itemFilename+".zip");
                if(file.canRead()){
                    data = FileProvider.getUriForFile(mActivity, Constant.FILE_PROVIDER, file);
                }
            }
            launcher.setDataAndType(data,"application/zip");
            launcher.setClassName(packageName, Constant.BLOCKLAUNCHER_TEXTURE_IMPORT_HANDLER);
            // The read grant lets the receiving activity open the content URI.
            launcher.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try{
                mActivity.startActivity(launcher);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }

        // Counts down from 5 to 1 and reads hasJs[i-1]; e.g. hasJs[2] true sends <name>3.js, and
        // scripts go out from the highest number down.
        for(int i=5;i>0;i--){
            if (hasJs[i-1]){
                Intent launcher = new Intent("net.zhuoweizhang.mcpelauncher.action.IMPORT_SCRIPT");
                Uri data = Uri.fromFile(new File(Constant.PELLEVO_MINECRAFT_DIR+folderNameExtract+"/"+itemFilename+String.valueOf(i)+".js"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    final File file = new File(Constant.PELLEVO_MINECRAFT_DIR+folderNameExtract+"/"+itemFilename+String.valueOf(i)+".js");
                    // Unlike the texture branch, there is no canRead check before asking
                    // FileProvider for a URI.
                    data = FileProvider.getUriForFile(mActivity, Constant.FILE_PROVIDER, file);
                }
                launcher.setDataAndType(data,"text/plain");
                launcher.setClassName(packageName, Constant.BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER);
                launcher.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try{
                    mActivity.startActivity(launcher);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }

        // The unnumbered <name>.js intent is sent every time, whatever hasJs and hasTexture hold,
        // after the numbered ones.
        Intent launcher = new Intent("net.zhuoweizhang.mcpelauncher.action.IMPORT_SCRIPT");
        Uri data = Uri.fromFile(new File(Constant.PELLEVO_MINECRAFT_DIR+folderNameExtract+"/"+itemFilename+".js"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final File file = new File(Constant.PELLEVO_MINECRAFT_DIR+folderNameExtract+"/"+itemFilename+".js");
            data = FileProvider.getUriForFile(mActivity, Constant.FILE_PROVIDER, file);
        }
        launcher.setDataAndType(data,"text/plain");
        launcher.setClassName(packageName, Constant.BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER);
        launcher.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try{
            mActivity.startActivity(launcher);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Sends one explicit intent to the other launcher carrying script paths as plain strings: the
     * unnumbered <name>.js first, then the flagged numbered scripts from 5 down to 1.
     */
    private void importMasterMCPE(boolean hasTexture, boolean[]  hasJs) {
        try {
            ArrayList<String> jsarray = new ArrayList<>();
            jsarray.add(Constant.PELLEVO_MINECRAFT_DIR+folderNameExtract+"/"+itemFilename+".js");
            // js holds the same paths slot by slot; only jsarray goes into the intent.
            String[] js = new String[5];
            for (int i=5;i>0;i--) {
                if(hasJs[i-1]){
                    js[i-1]=Constant.PELLEVO_MINECRAFT_DIR+folderNameExtract+"/"+itemFilename+String.valueOf(i)+".js";
                    jsarray.add(js[i-1]);
                }
            }
            // An empty string means no texture; the check below uses it to choose importType 4
            // with a texture path extra, or 1 without.
            String textureUri = "";
            if(hasTexture){
                textureUri =Constant.PELLEVO_MINECRAFT_DIR+folderNameExtract+"/"+itemFilename+".zip";
            }
            Intent launcher = new Intent("com.groundhog.mcpemaster.action.SET_TEXTUREPACK").addCategory("android.intent.category.DEFAULT");
            launcher.putStringArrayListExtra("scripts", jsarray);
            if (!textureUri.equals("")){
                launcher.putExtra("importType", 4);
                launcher.putExtra("texture", textureUri);
            } else {
                launcher.putExtra("importType", 1);
            }
            launcher.setClassName("com.groundhog.mcpemaster", Constant.MASTERMCPE_IMPORT_HANDLER);
            mActivity.startActivity(launcher);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * ZipListener that, on completion, sends the given addon file to the game through the
     * importer's activity.
     */
    static class SendAddonListener implements ZipListener {
        final Import importer;
        final File addonFile;

        SendAddonListener(Import importer, File file) {
            this.importer = importer;
            this.addonFile = file;
        }

        public void onCompleted() {
            Utils.sendAddonToMinecraft(this.importer.mActivity, this.addonFile);
        }
    }
}
