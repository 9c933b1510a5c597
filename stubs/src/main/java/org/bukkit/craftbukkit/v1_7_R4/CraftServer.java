// Stands in for CraftBukkit's 1.7.10 server; its package tells the version.
package org.bukkit.craftbukkit.v1_7_R4;

import java.util.UUID;

import net.minecraft.server.v1_7_R4.EntityPlayer;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;

public class CraftServer extends Server {

	/**
	 * CraftBukkit has no such method; in this stub, players join without a network.
	 */
	public CraftPlayer join(String name) {
		CraftPlayer player = new CraftPlayer(new EntityPlayer(new GameProfile(UUID.randomUUID(), name)));
		players.add(player);
		return player;
	}
}
