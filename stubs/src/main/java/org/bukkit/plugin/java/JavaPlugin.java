// Stand-in for the Minecraft server.
package org.bukkit.plugin.java;

import java.nio.file.*;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private static JavaPlugin plugin;
	private Server server;
	private Path configFile;
	private FileConfiguration config;

	public void init(Server server, String name) {
		this.server = server;
		configFile = Paths.get("plugins", name, "config.yml");
		plugin = this;
	}

	public void onEnable() {
	}

	/**
	 * Returns the last plugin given to init, unlike Bukkit, which finds the plugin by its class
	 * loader.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(plugin);
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(configFile);
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public void saveDefaultConfig() {
		if (!Files.exists(configFile))
			saveConfig();
	}
}
