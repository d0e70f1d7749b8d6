package me.Brilezo.join;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Writes the default config, then registers the join listener and the /join command.
 */
public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new FirstLogin(), this);
		getCommand("join").setExecutor(new SetJoinMessages());
	}

}
