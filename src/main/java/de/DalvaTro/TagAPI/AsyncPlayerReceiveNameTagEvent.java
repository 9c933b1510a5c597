/*
 * Defines the Bukkit event that decides the name tag one recipient sees for one named player. The
 * constructor stores the starting tag and uuid and schedules exec five ticks later. In that window
 * listeners, run by callEvent right after construction, can call setTag or changeSkin. exec then
 * reads the final tag and skin request and passes them by reflection to the version handler's
 * static updatePlayer.
 */
package de.DalvaTro.TagAPI;

import de.DalvaTro.TagAPI.Versions.VersionHook;

import java.lang.reflect.Method;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class AsyncPlayerReceiveNameTagEvent extends Event {
	
	// region Init
	
	public static HandlerList handlers = new HandlerList();

	private boolean tagModified;
	private boolean uuidModified;
	private boolean skinChange;
	private String skinOwner;
	private final Player named;
	private final Player recipient;
	private String tag;
	private UUID uuid;

	// region Methodes

	public AsyncPlayerReceiveNameTagEvent(TagAPI plugin, Player who, Player named, String initialName, UUID uuid) {
		super();

		// Starts true when the given tag differs from the player's real name, e.g. display name
		// "§aBob" for player "Bob".
		tagModified = !named.getName().equals(initialName);
		recipient = who;
		this.named = named;
		this.tag = initialName;
		this.uuid = uuid;

		// The five-tick delay makes exec read the state after listeners have changed it; the tag
		// and skin fields are read only there.
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
			public void run() {
				exec();
			}
		}, 5);
	}

	private void exec() {
		try {

			// setTag never leaves a tag longer than 16, so only a long constructor tag stops here,
			// and then nothing is sent.
			if (tag.length() > 16) {
				Bukkit.getConsoleSender().sendMessage("§cThe Tag §e" + tag + " §cis too long.");
				return;
			}
			
			Class<?> handler = VersionHook.getHandler();
			
			// The parameter types must match updatePlayer in every version handler exactly, or
			// getMethod throws and the catch below only logs it.
			Method update = handler.getMethod("updatePlayer", Player.class, Player.class, String.class, UUID.class, boolean.class, String.class);
			// The receiver is null because updatePlayer is static.
			update.invoke(null, this.named, this.recipient, tag, this.uuid, this.skinChange, this.skinOwner);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getTag() {
		return tag;
	}

	/**
	 * Only records the request; exec passes it on, and each version handler decides whether to use
	 * it.
	 */
	public void changeSkin(String owner) {
		skinChange = true;
		skinOwner = owner;
	}
	
	/**
	 * Always returns true. An equal tag leaves tagModified unchanged; a longer tag is cut to its
	 * first 16 characters, e.g. 20 characters keep characters 0 to 15. A null tag throws at the
	 * length check.
	 */
	public boolean setTag(String tag) {
		if (this.tag.equals(tag)) {
			return true;
		}
		
		if (tag.length() > 16) {
			this.tag = tag.substring(0, 16);
		} else {
			this.tag = tag;
		}
		this.tagModified = true;
		return true;
	}

	public boolean isTagModified() {
		return tagModified;
	}

	public boolean isUuidModified() {
		return uuidModified;
	}

	// region Getters

	public Player getNamedPlayer() {
		return named;
	}

	public Player getPlayer() {
		return recipient;
	}
	
	public UUID getUUID() {
		return uuid;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	// endregion
}
