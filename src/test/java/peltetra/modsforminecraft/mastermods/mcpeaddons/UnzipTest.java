/*
 * Checks Utils.unzip against archives built on the fly in a JUnit temporary folder: one with
 * nested files, a folder entry and a folder with nothing in it, and one whose first entry climbs
 * out of the target through '..'.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UnzipTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Entries ending in '/' are folders and get no data; every other entry holds its own name as
     * UTF-8, so reading a file back shows it landed at its own path.
     */
    private File zip(String... entries) throws Exception {
        File file = temp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                if (!entry.endsWith("/")) out.write(entry.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void extractsNestedFoldersAndFolderEntries() throws Exception {
        File target = new File(temp.getRoot(), "out");
        Utils.unzip(zip("pack/", "pack/manifest.json", "pack/textures/blocks/stone.png", "empty/"), target);

        assertEquals("pack/manifest.json", new String(Files.readAllBytes(new File(target, "pack/manifest.json").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(target, "pack/textures/blocks/stone.png").isFile());
        // Nothing lives under empty/, so only its folder entry can have made this directory.
        assertTrue(new File(target, "empty").isDirectory());
    }

    @Test
    public void refusesAnEntryOutsideTheTarget() throws Exception {
        File target = new File(temp.getRoot(), "out");
        Utils.unzip(zip("../x", "inside.txt"), target);

        // The test expects unzip to return normally yet write neither the escaping entry nor the
        // harmless inside.txt that follows it.
        assertFalse(new File(temp.getRoot(), "x").exists());
        assertFalse(new File(target, "inside.txt").exists());
    }
}
