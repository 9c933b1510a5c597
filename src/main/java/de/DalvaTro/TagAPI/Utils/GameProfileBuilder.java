/*
 * Turns the session server's JSON answer for one UUID into a GameProfile, making the HTTP call
 * through UUIDFetcher.read. Any failure, from the request to a missing name, value or signature
 * field, is printed and gives null.
 */
package de.DalvaTro.TagAPI.Utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.UUID;

/**
 * A player's profile with its properties (textures) from Mojang's session server, or from the
 * address in the system property tagapi.session.
 */
public class GameProfileBuilder {

	public static GameProfile fetch(UUID uuid) {
		if (uuid == null) {
			return null;
		}
		try {
			// The UUID is sent as 32 hex digits without dashes. unsigned=false asks for
			// signatures, and a signature is then read for every property.
			JsonObject json = UUIDFetcher.read(System.getProperty("tagapi.session", "https://sessionserver.mojang.com") + "/session/minecraft/profile/"
					+ uuid.toString().replace("-", "") + "?unsigned=false");
			if (json != null) {
				GameProfile profile = new GameProfile(uuid, json.get("name").getAsString());
				for (JsonElement element : json.getAsJsonArray("properties")) {
					JsonObject property = element.getAsJsonObject();
					String name = property.get("name").getAsString();
					profile.getProperties().put(name, new Property(name, property.get("value").getAsString(), property.get("signature").getAsString()));
				}
				return profile;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
