// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle {

	final EnumTitleAction action;
	final IChatBaseComponent component;

	/**
	 * Fade timings are ignored here, unlike the real packet, which sends them.
	 */
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.component = component;
	}

	public enum EnumTitleAction {
		TITLE, SUBTITLE
	}
}
