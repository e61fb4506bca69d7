package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

/**
 * A signed-in user as the comment lists know them.
 */
public class FUser {
    /**
     * Read only through the getters; nothing in this class sets uid or name.
     */
    String uid;
    String name;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
