/*
 * Each install method casts the object to Item and starts a Download task with the fixed folder
 * name for its kind: addons, mods, seeds, maps, resources or skins. The methods differ only in
 * that name, and for every kind the object must be an Item or the cast throws.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Implement;

import android.app.Activity;

import peltetra.modsforminecraft.mastermods.mcpeaddons.ImportItem.Download;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IInstallService;

/**
 * Downloads the item into the folder of its type; the download then imports it.
 */
public class InstallService implements IInstallService {
    @Override
    public void installAddon(Activity activity, Object object) {
        new Download(activity, (Item) object).callDownloadTask("addons");
    }

    @Override
    public void installModPE(Activity activity, Object object) {
        // Mod PE items go to the mods folder.
        new Download(activity, (Item) object).callDownloadTask("mods");
    }

    @Override
    public void installSeed(Activity activity, Object object) {
        new Download(activity, (Item) object).callDownloadTask("seeds");
    }

    @Override
    public void installMap(Activity activity, Object object) {
        new Download(activity, (Item) object).callDownloadTask("maps");
    }

    @Override
    public void installTexture(Activity activity, Object object) {
        // Textures go to the folder named resources, not to one named after textures.
        new Download(activity, (Item) object).callDownloadTask("resources");
    }

    @Override
    public void installSkin(Activity activity, Object object) {
        new Download(activity, (Item) object).callDownloadTask("skins");
    }
}
