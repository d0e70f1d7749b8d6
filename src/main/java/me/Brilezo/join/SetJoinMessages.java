/*
 * Handles the /join admin command. After checking that the sender is a player holding join.admin,
 * it prints usage, saves one of four message strings into the plugin config and writes it to disk,
 * or echoes all four back. The keys chatMessage, titleMessage, subTitleMessage and joinMessage are
 * the ones FirstLogin reads on each join, so a change takes effect at the next join. Sub-commands
 * are matched case-insensitively and in order, and the first match returns.
 */
package me.Brilezo.join;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetJoinMessages implements CommandExecutor {

	private Main plugin = Main.getPlugin(Main.class);

	/**
	 * Returns false when the command name is not "join" or the sub-command is unknown, so Bukkit
	 * then shows its own usage text. Every other path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("join")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.DARK_RED + "You must be a player to use this command!");
				return true;
			}
			Player p = (Player) sender;
			if (!p.hasPermission("join.admin")) {
				p.sendMessage(ChatColor.BLUE + "Join > " + ChatColor.GRAY + "Error:");
				p.sendMessage(ChatColor.DARK_RED + "Missing permission!");
				return true;
			}
			if (args.length == 0) {
				p.sendMessage(ChatColor.BLUE + "Join > " + ChatColor.GRAY + "Usage:");
				p.sendMessage(ChatColor.YELLOW + "/join <setchat> <string>" + ChatColor.GREEN + ": Sets the chat message to the input string");
				p.sendMessage(ChatColor.YELLOW + "/join <settitle> <string>" + ChatColor.GREEN + ": Sets the title message to the input string");
				p.sendMessage(ChatColor.YELLOW + "/join <setsubtitle> <string>" + ChatColor.GREEN + ": Sets the subtitle message to the input string");
				p.sendMessage(ChatColor.YELLOW + "/join <setjoin> <string>" + ChatColor.GREEN + ": Sets the join message to the input string");
				p.sendMessage(ChatColor.YELLOW + "/join test" + ChatColor.GREEN + ": Displays all of the messages you have set");
				return true;
			}
			if (args[0].equalsIgnoreCase("setchat")) {
				// Words after the sub-command are joined with a space after each one, so "/join
				// setchat &aHi there" stores "§aHi there " with a trailing space. With no words it
				// stores an empty string.
				StringBuilder str = new StringBuilder();
				for (int i = 1; i < args.length; i++)
					str.append(args[i] + " ");
				String chatStr = str.toString();
				// Colour codes are converted before saving, so the config holds § codes.
				// FirstLogin's own & conversion on read leaves them unchanged.
				chatStr = chatStr.replaceAll("&", "§");
				plugin.getConfig().set("chatMessage", chatStr);
				// Writing the config to disk lets the new value survive a restart, not only the
				// in-memory copy FirstLogin reads.
				plugin.saveConfig();
				p.sendMessage(ChatColor.BLUE + "Join > " + ChatColor.GRAY + "Chat message set to:");
				p.sendMessage(chatStr);
				return true;
			}
			if (args[0].equalsIgnoreCase("setjoin")) {
				StringBuilder str = new StringBuilder();
				for (int i = 1; i < args.length; i++)
					str.append(args[i] + " ");
				String joinStr = str.toString();
				joinStr = joinStr.replaceAll("&", "§");
				// FirstLogin replaces %player% with the joining player's name, so the placeholder
				// is saved literally here. It also hides the join broadcast when the stored value
				// is "null ".
				plugin.getConfig().set("joinMessage", joinStr);
				plugin.saveConfig();
				p.sendMessage(ChatColor.BLUE + "Join > " + ChatColor.GRAY + "Join message set to:");
				p.sendMessage(joinStr);
				return true;
			}
			if (args[0].equalsIgnoreCase("settitle")) {
				StringBuilder str = new StringBuilder();
				for (int i = 1; i < args.length; i++)
					str.append(args[i] + " ");
				String titleStr = str.toString();
				titleStr = titleStr.replaceAll("&", "§");
				plugin.getConfig().set("titleMessage", titleStr);
				plugin.saveConfig();
				p.sendMessage(ChatColor.BLUE + "Join > " + ChatColor.GRAY + "Title message set to:");
				p.sendMessage(titleStr);
				return true;
			}
			if (args[0].equalsIgnoreCase("setsubtitle")) {
				StringBuilder str = new StringBuilder();
				for (int i = 1; i < args.length; i++)
					str.append(args[i] + " ");
				String subTitleStr = str.toString();
				subTitleStr = subTitleStr.replaceAll("&", "§");
				plugin.getConfig().set("subTitleMessage", subTitleStr);
				plugin.saveConfig();
				p.sendMessage(ChatColor.BLUE + "Join > " + ChatColor.GRAY + "Sub-Title message set to:");
				p.sendMessage(subTitleStr);
				return true;
			}
			if (args[0].equalsIgnoreCase("test")) {
				// Values are shown as stored. A key that was never set comes back as null and
				// prints as the text null.
				String chat = plugin.getConfig().getString("chatMessage");
				String title = plugin.getConfig().getString("titleMessage");
				String sub = plugin.getConfig().getString("subTitleMessage");
				String join = plugin.getConfig().getString("joinMessage");
				p.sendMessage(ChatColor.BLUE + "Join > " + ChatColor.GRAY + "Join messages:");
				p.sendMessage(ChatColor.GRAY + "Chat Message: " + ChatColor.RESET + chat);
				p.sendMessage(ChatColor.GRAY + "Title Message: " + ChatColor.RESET + title);
				p.sendMessage(ChatColor.GRAY + "Sub-Title message: " + ChatColor.RESET + sub);
				p.sendMessage(ChatColor.GRAY + "Default minecraft join messages: " + ChatColor.GREEN + join);
				return true;
			}
		}
		return false;
	}
}
