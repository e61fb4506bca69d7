/*
 * Plain holder for one module entry of a pack manifest: description, type, uuid and version
 * numbers, each with a getter and a setter.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Entities;

/**
 * A module of a pack manifest.
 */
public class ModulesV4 {
    String description;
    String type;
    String uuid;
    /**
     * The version is kept as an array of Integer objects, so single entries can be null.
     */
    Integer[] version;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
