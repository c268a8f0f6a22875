/*
 * Each time the plugin is enabled, it runs YAMLUpdater's updateAllYAMLs once, passing in this
 * plugin.
 */
package st.eterniumstudios.eterniumcore;

import org.bukkit.plugin.java.JavaPlugin;

import st.eterniumstudios.eterniumcore.utils.YAMLUpdater;

public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        new YAMLUpdater(this).updateAllYAMLs();
    }
}
