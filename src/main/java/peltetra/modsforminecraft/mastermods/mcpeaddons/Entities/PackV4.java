package peltetra.modsforminecraft.mastermods.mcpeaddons.Entities;

/**
 * A pack entry of a world's pack list: its uuid and version numbers.
 */
public class PackV4 {
    String pack_id;
    Integer[] version;

    public PackV4() {
    }

    public PackV4(String pack_id, Integer[] version) {
        this.pack_id = pack_id;
        this.version = version;
    }

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public Integer[] getVersion() {
        return version;
    }

    public void setVersion(Integer[] version) {
        this.version = version;
    }
}
