/*
 * Holds shared path and name strings. The storage directories are built once, when the class first
 * loads, by appending fixed suffixes to the external storage directory's path. The rest are
 * literal file names and class-name strings.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection;

import android.os.Environment;

public class Constant {
    /**
     * GAMES_DIR and PELLEVO_MINECRAFT_DIR end in a slash, while the world and games directories do
     * not. Callers joining a name onto those two must add the separator themselves.
     */
    public static String GAMES_DIR = Environment.getExternalStorageDirectory()+"/games/";

    public static String MINECRAFT_WORLD_DIR = Environment.getExternalStorageDirectory()+"/games/com.mojang/minecraftWorlds";
    public static String MINECRAFT_GAMES_DIR = Environment.getExternalStorageDirectory()+"/games/com.mojang";
    public static String PELLEVO_MINECRAFT_DIR = Environment.getExternalStorageDirectory()+"/games/pellevo/";

    public static String RESOURCE_PACK_DIR = Environment.getExternalStorageDirectory()+
            "/games/com.mojang/resource_packs/";
    public static String BEHAVIOR_PACK_DIR = Environment.getExternalStorageDirectory()+
            "/games/com.mojang/behavior_packs/";
    /**
     * Starts with a slash, so it can be appended straight onto a directory path that has no
     * trailing separator.
     */
    public static String WORLD_BEHAVIOR_PACK = "/world_behavior_packs.json";
    public static String WORLD_RESOURCE_PACK = "/world_resource_packs.json";
    public static String FILE_PROVIDER = "peltetra.modsforminecraft.mastermods.mcpeaddons.fileprovider";
    public static String BLOCKLAUNCHER_TEXTURE_IMPORT_HANDLER = "net.zhuoweizhang.mcpelauncher.api.ImportTexturepackActivity";
    public static String BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER = "net.zhuoweizhang.mcpelauncher.api.ImportScriptActivity";
    public static String MASTERMCPE_IMPORT_HANDLER = "com.groundhog.mcpemaster.activity.base.ImportActivity";
}
