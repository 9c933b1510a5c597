// Stands in for Bukkit's list of an event's handlers.
package org.bukkit.event;

/**
 * Empty here; Bukkit's keeps the registered listeners.
 */
public class HandlerList {
}
