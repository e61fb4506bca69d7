/*
 * Plain holder of a world's name, folder name and date, each with a getter and a setter and no
 * checks.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Model;

/**
 * A world folder of the game.
 */
public class World {
    String name;
    String folder_name;
    /**
     * A java.sql.Date, unlike the java.util.Date used in Pack.
     */
    java.sql.Date date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public java.sql.Date getDate() {
        return date;
    }

    public void setDate(java.sql.Date date) {
        this.date = date;
    }
}
