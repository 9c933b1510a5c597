// Stands in for CraftBukkit's 1.8 server; its package tells the version.
package org.bukkit.craftbukkit.v1_8_R1;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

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
