// Stand-in for the Minecraft server.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only six of Bukkit's colors exist here.
	 */
	DARK_RED('4'), BLUE('9'), GRAY('7'), YELLOW('e'), GREEN('a'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
