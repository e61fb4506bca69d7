/*
 * Plain holder for a pack manifest header: name, description, the identifying fields of either
 * form and the module list.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Entities;

/**
 * The header of a pack manifest, in the old (pack_id, packs_version) and the new (uuid, version) form.
 */
public class Header {
    String name;
    String description;
    /**
     * pack_id and packs_version are the old-form identity, and both are strings.
     */
    String pack_id;
    String packs_version;
    /**
     * New-form identity: uuid is a string and version is an array of numbers.
     */
    String uuid;
    Integer[] version;
    /**
     * The modules listed under the header. This class offers only a getter for them.
     */
    ModulesV4[] modules;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public String getPacks_version() {
        return packs_version;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer[] getVersion() {
        return version;
    }

    public void setVersion(Integer[] version) {
        this.version = version;
    }

    public ModulesV4[] getModules() {
        return modules;
    }
}
