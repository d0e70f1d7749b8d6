// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	private final String name;
	private final boolean operator;

	public CraftPlayer(String name, boolean operator) {
		this.name = name;
		this.operator = operator;
	}

	public EntityPlayer getHandle() {
		return new EntityPlayer(name);
	}

	public String getName() {
		return name;
	}

	/**
	 * Every permission follows the operator flag, ignoring Bukkit's per-permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return operator;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
