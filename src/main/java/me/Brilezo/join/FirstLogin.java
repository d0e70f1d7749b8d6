/*
 * On each player join, reads the chat, title, subtitle and join messages from the plugin config
 * and turns & into the § colour prefix. It sends the first three to the joining player, and the
 * fourth replaces or suppresses the server's broadcast join line. Values saved by SetJoinMessages
 * end with a space after each word.
 */
package me.Brilezo.join;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FirstLogin implements Listener {

	private Main plugin = Main.getPlugin(Main.class);

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		String chatMsg = plugin.getConfig().getString("chatMessage");
		chatMsg = chatMsg.replaceAll("&", "§");
		String titleMsg = plugin.getConfig().getString("titleMessage");
		titleMsg = titleMsg.replaceAll("&", "§");
		String subTitleMsg = plugin.getConfig().getString("subTitleMessage");
		subTitleMsg = subTitleMsg.replaceAll("&", "§");

		p.sendMessage(chatMsg);
		// Backslashes and quotes are escaped so the message stays a valid JSON string
		PacketPlayOutTitle title = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
				IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + titleMsg.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"), 40, 20, 20);
		PacketPlayOutTitle subTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
				IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + subTitleMsg.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"), 40, 20, 20);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(title);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(subTitle);

		String joinMsg = plugin.getConfig().getString("joinMessage");
		joinMsg = joinMsg.replaceAll("&", "§");
		joinMsg = joinMsg.replaceAll("%player%", p.getName());
		// A stored null, with or without the trailing space SetJoinMessages adds ("/join setjoin
		// null" saves "null "), clears the join message so no line is broadcast.
		if (joinMsg.equalsIgnoreCase("null ") || joinMsg.equalsIgnoreCase("null")) {
			e.setJoinMessage(null);
		} else {
			e.setJoinMessage(joinMsg);
		}
	}

}
