/*
 * Looks up a UUID by name and holds read, the HTTP JSON reader that GameProfileBuilder also uses.
 * read yields null for any status other than 200, and getUUID prints every exception and returns
 * null.
 */
package de.DalvaTro.TagAPI.Utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * A player's UUID by name from Mojang's API, or from the address in the system property tagapi.api;
 * null for an unknown name or a failed look-up.
 */
public class UUIDFetcher {

	public static UUID getUUID(String name) {
		try {
			JsonObject json = read(System.getProperty("tagapi.api", "https://api.mojang.com") + "/users/profiles/minecraft/" + name);
			if (json != null) {
				// The id arrives as 32 hex digits; the regex splits them 8-4-4-4-12 and joins them
				// with dashes so that UUID.fromString accepts the result.
				return UUID.fromString(json.get("id").getAsString().replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The JSON object at url, or null for no content.
	 */
	static JsonObject read(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// An unknown name answered with 204 ends here, so callers get null rather than a parse
		// error.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			return null;
		}
		try (Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
			return new JsonParser().parse(in).getAsJsonObject();
		}
	}
}
