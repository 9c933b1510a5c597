// Stands in for Mojang's player profile: id, name and properties such as the skin's textures.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

public class GameProfile {

	private UUID id;
	private String name;
	private final PropertyMap properties = new PropertyMap();

	/**
	 * Authlib rejects a null id together with a blank name; this stub does not.
	 */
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

	public PropertyMap getProperties() {
		return properties;
	}

	public String toString() {
		return name + " " + id + " " + properties.values();
	}
}
