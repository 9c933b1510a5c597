// Stands in for Bukkit's player.
package org.bukkit.entity;

import java.util.UUID;

public interface Player {

	String getName();

	String getDisplayName();

	UUID getUniqueId();

	boolean isOnline();
}
