// Stands in for Bukkit's base class of plug-ins.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {

	private boolean enabled;

	/**
	 * Abstract here; Bukkit's JavaPlugin gives empty defaults.
	 */
	public abstract void onEnable();

	public abstract void onDisable();

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * The flag changes first, so a disable from within onDisable returns at once.
	 */
	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}
}
