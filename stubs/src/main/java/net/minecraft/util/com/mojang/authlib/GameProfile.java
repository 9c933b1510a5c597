// Stands in for the 1.7 server's copy of Mojang's player profile.
package net.minecraft.util.com.mojang.authlib;

import java.util.UUID;

/**
 * No properties here, unlike authlib's profile.
 */
public class GameProfile {

	private UUID id;
	private String name;

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name + " " + id;
	}
}
