/*
 * Checks prerequisites for installing an item and picks the folder its download goes into.
 * beginInstallation first requires Utils.checkInstallMC. It then maps the item's type name to a
 * folder and either starts Download directly (skin, map, seed) or goes through installMod or
 * installAddon, which add their own checks. The Download is created before the switch and shared
 * with those methods, so they can only run after beginInstallation has set it.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.ImportItem;

import android.app.Activity;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Const;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class Install {
    private String folderNameExtract = "";

    private Activity mActivity;
    private Download download;
    private Item currentItem;

    public Install(Activity activity, Item item) {
        this.mActivity = activity;
        this.currentItem = item;
    }

    public void beginInstallation() {
        if (Utils.checkInstallMC(mActivity)) {
            // Uses the same type lookup that Download uses after the download, so both agree on
            // the type name.
            final String typeItem = Utils.getNameType(Const.all_item_type, currentItem.getTypeId()).toLowerCase();
            download = new Download(mActivity, currentItem);
            switch (typeItem.toLowerCase()) {
                case "mod":
                    folderNameExtract = "mods";
                    installMod();
                    break;
                case "skin":
                    folderNameExtract = "skins";
                    download.callDownloadTask(folderNameExtract);
                    break;
                case "map":
                    folderNameExtract = "maps";
                    download.callDownloadTask(folderNameExtract);
                    break;
                case "seed":
                    folderNameExtract = "seeds";
                    download.callDownloadTask(folderNameExtract);
                    break;
                case "addon":
                    folderNameExtract = "addons";
                    installAddon();
                    break;
                case "texture":
                    folderNameExtract = "resources";
                    installAddon();
                    break;
                default:
                    // Unknown types only get the folder name all, and no download starts.
                    folderNameExtract = "all";
                    break;
            }
        } else {
            Utils.dialogInstallMC(mActivity);
        }
    }


    /**
     * Downloads only if either of the two launcher package names is installed; otherwise it shows
     * a dialog asking to install it.
     */
    public void installMod() {
        //mods need BlockLauncher (free or pro) to be installed
        if (Utils.checkAppExists(mActivity, "net.zhuoweizhang.mcpelauncher")
                || Utils.checkAppExists(mActivity, "net.zhuoweizhang.mcpelauncher.pro")) {
            download.callDownloadTask(folderNameExtract);
        } else {
            Utils.dialogInstallBlockLauncher(mActivity);
        }
    }

    /**
     * Addon and texture items need Utils.checkVersion16 to pass; otherwise the update dialog
     * appears and nothing downloads.
     */
    public void installAddon() {
        if (!Utils.checkVersion16(mActivity)) {
            Utils.dialogUpdateVersionMCPE016(mActivity);
        } else {
            download.callDownloadTask(folderNameExtract);
        }
    }
}
