// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {

	private final String name;

	PlayerConnection(String name) {
		this.name = name;
	}

	/**
	 * Prints the packet instead of sending it to a client.
	 */
	public void sendPacket(PacketPlayOutTitle packet) {
		System.out.println("[" + name + "] " + packet.action + ": " + packet.component.text);
	}
}
