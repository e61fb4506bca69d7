package peltetra.modsforminecraft.mastermods.mcpeaddons.ImportItem;

import java.io.File;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.ZipListener;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

class Import$3 implements ZipListener {
    final Import importer;
    final File addonFile;

    Import$3(Import importer, File file) {
        this.importer = importer;
        this.addonFile = file;
    }

    public void onCompleted() {
        Utils.sendAddonToMinecraft(this.importer.mActivity, this.addonFile);
    }
}
