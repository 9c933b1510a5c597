// Stands in for CraftBukkit's 1.8 player: name and UUID from the profile, online while listed.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	private final EntityPlayer entity;

	public CraftPlayer(EntityPlayer entity) {
		this.entity = entity;
	}

	public EntityPlayer getHandle() {
		return entity;
	}

	public GameProfile getProfile() {
		return entity.getProfile();
	}

	public String getName() {
		return getProfile().getName();
	}

	public String getDisplayName() {
		return entity.displayName;
	}

	public UUID getUniqueId() {
		return getProfile().getId();
	}

	public boolean isOnline() {
		// contains finds only this very object, as this stub lacks CraftBukkit's UUID-based
		// equals.
		return Bukkit.getOnlinePlayers().contains(this);
	}
}
