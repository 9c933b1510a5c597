// Stands in for a Bukkit server of no known version.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A class here; Bukkit's Server is an interface.
 */
public class Server {

	protected final List<Player> players = Collections.synchronizedList(new ArrayList<Player>());
	final Logger logger = Logger.getLogger("Minecraft");
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final ConsoleCommandSender console = new ConsoleCommandSender();
}
