// Stands in for Mojang's signed profile property; its text is the value.
package com.mojang.authlib.properties;

public class Property {

	private final String value;

	/**
	 * Authlib keeps name and signature; this stub drops both.
	 */
	public Property(String name, String value, String signature) {
		this.value = value;
	}

	public String toString() {
		return value;
	}
}
