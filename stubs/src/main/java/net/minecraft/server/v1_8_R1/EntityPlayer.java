// Stands in for the 1.8 server's player entity.
package net.minecraft.server.v1_8_R1;

import com.mojang.authlib.GameProfile;

public class EntityPlayer {

	private static int entities;

	private final int id = ++entities;
	private final GameProfile profile;
	public String displayName;
	public int ping;
	public PlayerInteractManager playerInteractManager = new PlayerInteractManager();
	public PlayerConnection playerConnection;

	public EntityPlayer(GameProfile profile) {
		this.profile = profile;
		displayName = profile.getName();
		// The real server attaches the connection at login instead of here.
		playerConnection = new PlayerConnection(profile.getName());
	}

	public int getId() {
		return id;
	}

	public GameProfile getProfile() {
		return profile;
	}
}
