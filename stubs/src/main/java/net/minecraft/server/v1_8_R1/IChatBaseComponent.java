// Stands in for the 1.8 server's chat text.
package net.minecraft.server.v1_8_R1;

/**
 * An interface in the real server, a class here.
 */
public class IChatBaseComponent {

	private final String text;

	public IChatBaseComponent(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
