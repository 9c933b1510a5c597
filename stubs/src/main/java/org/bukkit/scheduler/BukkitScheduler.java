// Stands in for Bukkit's scheduler: one server thread, a tick being 50 ms.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Timer thread = new Timer("Server thread", true);

	/**
	 * Bukkit returns a BukkitTask; this stub returns nothing.
	 */
	public void runTaskLater(JavaPlugin plugin, final Runnable task, long ticks) {
		thread.schedule(new TimerTask() {
			public void run() {
				task.run();
			}
		}, ticks * 50);
	}
}
