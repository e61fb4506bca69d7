package peltetra.modsforminecraft.mastermods.mcpeaddons.Entities;

/**
 * Data holder for a pack manifest; field names use underscores as they stand, and every field may
 * be null until set.
 */
public class PackManifest {

    private Integer format_version;

    private Header header;

    private ModulesV4[] modules;

    /**
     * @return The modules
     */
    public ModulesV4[] getModules()
    {
        return modules;
    }

    /**
     * @param modules The modules
     */
    public void setModules(ModulesV4[] modules)
    {
        this.modules = modules;
    }

    /**
     * @return The header
     */
    public Header getHeader()
    {
        return header;
    }

    /**
     * @param header The header
     */
    public void setHeader(Header header)
    {
        this.header = header;
    }

    /**
     * @return The format_version
     */
    public Integer getFormat_version()
    {
        return format_version;
    }

    /**
     * @param format_version The format_version
     */
    public void setFormat_version(Integer format_version)
    {
        this.format_version = format_version;
    }


}
