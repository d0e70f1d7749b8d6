// Stand-in for the Minecraft server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Set<String> operators = new HashSet<>();

	public static void main(String[] args) throws Exception {
		new Server().run();
	}

	private void run() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put("/" + name, new Command(name, command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, (String) description.get("name"));
		plugin.onEnable();
		CommandSender console = message -> System.out.println("[console] " + message);
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.split(" ", 2);
			if (line.startsWith("/") || words.length < 2)
				dispatch(console, line);
			else if (words[0].equals("op"))
				operators.add(words[1]);
			else if (words[0].equals("join"))
				join(new CraftPlayer(words[1], operators.contains(words[1])));
			else
				dispatch(new CraftPlayer(words[0], operators.contains(words[0])), words[1]);
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			command.execute(sender, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
	}

	private void join(CraftPlayer player) throws Exception {
		PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + player.getName() + " joined the game");
		// Every @EventHandler method is invoked with the join event, whatever its parameter type,
		// unlike Bukkit, which matches handlers by event type and priority.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class))
					method.invoke(listener, event);
		if (event.getJoinMessage() != null)
			System.out.println("[broadcast] " + event.getJoinMessage());
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties the listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public Command getPluginCommand(String name) {
		return commands.get("/" + name);
	}
}
