// Stands in for the 1.7 server's player entity.
package net.minecraft.server.v1_7_R4;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class EntityPlayer {

	private static int entities;

	private final int id = ++entities;
	private final GameProfile profile;
	public String displayName;
	public String listName;
	public PlayerConnection playerConnection;

	public EntityPlayer(GameProfile profile) {
		this.profile = profile;
		displayName = listName = profile.getName();
		// The real server attaches the connection at login; this stub attaches it at construction.
		playerConnection = new PlayerConnection(profile.getName());
	}

	public int getId() {
		return id;
	}

	public GameProfile getProfile() {
		return profile;
	}
}
