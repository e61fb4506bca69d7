package peltetra.modsforminecraft.mastermods.mcpeaddons.Model;

/**
 * A pack entry of a world's pack list, or an installed pack folder with its name and date.
 */
public class Pack {
    String pack_id;
    String version;
    String name;
    String folder_name;
    java.util.Date date;

    /**
     * Leaves every field null.
     */
    public Pack() {
    }

    /**
     * Pack-list form, which sets only the id and version.
     */
    public Pack(String pack_id, String version) {
        this.pack_id = pack_id;
        this.version = version;
    }

    /**
     * Installed-folder form, in which version stays null.
     */
    public Pack(String pack_id, String name, String folder_name, java.util.Date date) {
        this.pack_id = pack_id;
        this.name = name;
        this.folder_name = folder_name;
        this.date = date;
    }

    public String getPack_id() {
        return pack_id;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public java.util.Date getDate() {
        return date;
    }
}
