/*
 * Plugin entry point that checks on enable whether VersionHook has a handler for the running
 * server and disables itself if not. It keeps the enabled instance in a static field so the static
 * refreshPlayer methods can pass it to each event they fire. Each refresh fires one event per
 * recipient, starting from the player's display name and uuid.
 */
package de.DalvaTro.TagAPI;

import de.DalvaTro.TagAPI.Versions.VersionHook;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TagAPI extends JavaPlugin {

	private static TagAPI plugin = null;
	private static boolean wasEnabled = false;

	// region onEnable

	@Override
	public void onEnable() {
		// A null handler means VersionHook has no handler class for the version it reports.
		if (VersionHook.getHandler() == null) {
			Bukkit.getLogger().log(Level.WARNING, "----------------- TagAPI -----------------");
			Bukkit.getLogger().log(Level.WARNING, "Couldn't find version " + VersionHook.getVersion() + ".");
			Bukkit.getLogger().log(Level.WARNING, "This means, that the Plugin don't work for your Version.");
			Bukkit.getLogger().log(Level.WARNING, "Plugin will be disabled....");
			Bukkit.getPluginManager().disablePlugin(this);
			Bukkit.getLogger().log(Level.WARNING, "Plugin disabled successfully.");
			Bukkit.getLogger().log(Level.WARNING, "----------------- TagAPI -----------------");
		} else {
			Bukkit.getLogger().log(Level.INFO, "----------------- TagAPI -----------------");
			Bukkit.getLogger().log(Level.INFO, "Spigot/Bukkit version " + VersionHook.getVersion() + " found!");
			Bukkit.getLogger().log(Level.INFO, "The Plugin should work perfectly fine.");
			
			// Only the 1.7 handler ignores skinChange, so only that version gets this notice.
			if ("v1_7_R4".equals(VersionHook.getVersion())) {
				Bukkit.getLogger().log(Level.INFO, "Please note, that the Skin-change won't work on 1.7");
			}
			Bukkit.getLogger().log(Level.INFO, "----------------- TagAPI -----------------");
		}
		// Set on both branches; refreshPlayer relies on this static instance for scheduling.
		plugin = this;
		wasEnabled = true;
	}

	// endregion

	// region onDisable

	@Override
	public void onDisable() {
		if (wasEnabled) {
			Bukkit.getPluginManager().disablePlugin(this);
		}
	}

	// endregion

	public static void refreshPlayer(Player p) {
		// A null or offline player is only logged, and no event fires.
		if (p == null) {
			Bukkit.getLogger().log(Level.WARNING, "§cCan't refresh null Player.");
			return;
		} else if (!p.isOnline()) {
			Bukkit.getLogger().log(Level.WARNING, "§cCan't refresh offline Player.");
			return;
		} else {
			// Every online player, including p itself, gets its own event, and so its own update
			// five ticks later.
			for (Player pl : Bukkit.getOnlinePlayers()) {
				Bukkit.getPluginManager().callEvent(new AsyncPlayerReceiveNameTagEvent(plugin, pl, p, p.getDisplayName(), p.getUniqueId()));
			}
		}
	}

	/**
	 * Same as the single-argument form, but only the given recipients get events; an empty forWhom
	 * fires none.
	 */
	public static void refreshPlayer(Player p, Player... forWhom) {

		if (p == null) {
			Bukkit.getLogger().log(Level.WARNING, "§cCan't refresh null Player.");
			return;
		} else if (!p.isOnline()) {
			Bukkit.getLogger().log(Level.WARNING, "§cCan't refresh offline Player.");
			return;
		} else {
			for (Player pl : forWhom) {
				Bukkit.getPluginManager().callEvent(new AsyncPlayerReceiveNameTagEvent(plugin, pl, p, p.getDisplayName(), p.getUniqueId()));
			}
		}

	}
}
