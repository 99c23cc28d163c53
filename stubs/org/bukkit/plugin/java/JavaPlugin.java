// Stand-in for Bukkit: plugin base class and start.
package org.bukkit.plugin.java;

import java.util.Properties;

public class JavaPlugin {

    public void onEnable(){
    }

    public void onDisable(){
    }

    /**
     * Bukkit's JavaPlugin defines no main; this stub starts the plugin itself.
     */
    public static void main(String[] args) throws Exception {
        Properties yml = new Properties();
        yml.load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
        plugin.onEnable();
        System.in.read();
        plugin.onDisable();
    }
}
