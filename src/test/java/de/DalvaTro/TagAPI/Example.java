/*
 * Enables the plug-in named as main in plugin.yml on a CraftServer of the given version and points
 * both Mojang look-ups at a local ProfileApi. It then joins one player per argument and refreshes
 * each of them, while a listener applies each player's wished tag and skin owner.
 */
package de.DalvaTro.TagAPI;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import stubs.ProfileApi;

/**
 * The host's part on the stand-ins: Example VERSION name[=tag[:skinOwner]]...
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Any other version gets a plain Server; if the plug-in stays disabled there, main ends
		// before joining anyone.
		Server server = args[0].equals("v1_7_R4") ? new org.bukkit.craftbukkit.v1_7_R4.CraftServer()
				: args[0].equals("v1_8_R1") ? new org.bukkit.craftbukkit.v1_8_R1.CraftServer() : new Server();
		Bukkit.setServer(server);
		Properties yml = new Properties();
		// Properties can parse plugin.yml's simple key: value lines; main must hold the plug-in's
		// class name.
		yml.load(Example.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		Bukkit.getPluginManager().enablePlugin(plugin);
		if (!plugin.isEnabled()) {
			return;
		}
		ProfileApi api = new ProfileApi();
		System.setProperty("tagapi.api", api.address());
		System.setProperty("tagapi.session", api.address());
		final Map<Player, String[]> wishes = new LinkedHashMap<>();
		for (int i = 1; i < args.length; i++) {
			// Alice=Queen:Bob gives [Alice, Queen, Bob], Alice alone keeps her name, and
			// Alice=:Bob gives an empty tag, which the listener skips.
			String[] wish = args[i].split("[=:]");
			// join exists only on the versioned CraftServer classes, hence the reflection.
			Player player = (Player) server.getClass().getMethod("join", String.class).invoke(server, wish[0]);
			api.add(wish[0], player.getUniqueId(), wish[0] + "-skin", wish[0] + "-signature");
			wishes.put(player, wish);
		}
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onTag(AsyncPlayerReceiveNameTagEvent event) {
				String[] wish = wishes.get(event.getNamedPlayer());
				if (wish.length > 1 && !wish[1].isEmpty()) {
					event.setTag(wish[1]);
				}
				if (wish.length > 2) {
					event.changeSkin(wish[2]);
				}
			}
		}, plugin);
		for (Player player : wishes.keySet()) {
			TagAPI.refreshPlayer(player);
		}
		// Packets can still come after refreshPlayer returns, so main waits a second; System.exit
		// then also ends the HTTP server.
		Thread.sleep(1000);
		System.exit(0);
	}
}
