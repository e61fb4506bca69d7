/*
 * Contract for installing six kinds of content for an activity: addons, ModPE scripts, seeds,
 * maps, textures and skins, each passed as an untyped Object.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import android.app.Activity;

public interface IInstallService {

    void installAddon(Activity activity, Object object);

    void installModPE(Activity activity, Object object);

    void installSeed(Activity activity, Object object);

    void installMap(Activity activity, Object object);

    void installTexture(Activity activity, Object object);

    void installSkin(Activity activity, Object object);
}
