/*
 * Brings the YAML files in the plugin's data folder up to date with the copies bundled in the
 * plugin jar, without overwriting values the user already has. updateAllYAMLs scans the jar for
 * .yml entries and passes each one to updateYAML. updateYAML either copies a missing file whole or
 * merges in the absent keys. Failures are logged rather than thrown.
 */
package st.eterniumstudios.eterniumcore.utils;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import st.eterniumstudios.eterniumcore.Main;

public class YAMLUpdater {
    private final Main plugin;

    public YAMLUpdater(Main plugin) {
        this.plugin = plugin;
    }

    public void updateYAML(String fileName) {
        if (shouldIgnoreFile(fileName)) return; 

        File targetFile = new File(plugin.getDataFolder(), fileName);

        // When the user has no copy yet, the bundled file is written out unchanged and no merge is
        // needed.
        if (!targetFile.exists()) {
            plugin.saveResource(fileName, false); 
            return;
        }

        FileConfiguration targetConfig = YamlConfiguration.loadConfiguration(targetFile);
        FileConfiguration defaultConfig = YamlConfiguration.loadConfiguration(
            new InputStreamReader(plugin.getResource(fileName))
        );

        // Add any keys from the bundled default that the user's file is missing
        for (String key : defaultConfig.getKeys(true)) {
            // Only absent paths are filled in, so user edits survive. For example, if the default
            // has a.b and a.c and the user file has only a.b, then a.c is added and a.b keeps the
            // user's value.
            if (!targetConfig.contains(key)) {
                targetConfig.set(key, defaultConfig.get(key));
            }
        }

        try {
            targetConfig.save(targetFile);
        } catch (Exception e) {
            plugin.getLogger().severe("Error al guardar " + fileName + ": " + e.getMessage());
        }
    }

    
    public void updateAllYAMLs() {
        try {
            // Finds the jar this plugin class was loaded from, so its entries can be listed.
            File jarFile = new File(this.plugin.getClass().getProtectionDomain().getCodeSource().getLocation().toURI());

            try (JarFile jar = new JarFile(jarFile)) {
                Enumeration<JarEntry> entries = jar.entries();

                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    String name = entry.getName();

                    // Entry names are paths inside the jar, such as lang/es.yml, and are resolved
                    // against the data folder in the same form.
                    if (name.endsWith(".yml") && !entry.isDirectory() && !shouldIgnoreFile(name)) {
                        updateYAML(name);
                    }
                }
            }
        } catch (Exception e) {
            plugin.getLogger().severe("Error al actualizar los YAMLs: " + e.getMessage());
        }
    }

    
    private boolean shouldIgnoreFile(String fileName) {
        // The two name checks compare the whole path ignoring case, so sub/groups.yml is not
        // skipped. The prefix checks are case-sensitive.
        return fileName.equalsIgnoreCase("groups.yml") ||
               fileName.equalsIgnoreCase("players.yml") ||
               fileName.startsWith("acf-minecraft") ||
               fileName.startsWith("mojang-translations");
    }

    private void addMissingKeys(FileConfiguration targetConfig, FileConfiguration defaultConfig) {
        for (String key : defaultConfig.getKeys(true)) {

            // Uses the same rule as updateYAML: existing keys are never replaced.
            if (!targetConfig.contains(key)) {
                targetConfig.set(key, defaultConfig.get(key));
            }
        }
    }
}
