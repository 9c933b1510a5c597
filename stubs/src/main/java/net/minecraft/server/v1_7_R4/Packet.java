// Stands in for the 1.7 server's packet; its text is what the client reads from it.
package net.minecraft.server.v1_7_R4;

public abstract class Packet {

	protected String text;

	public String toString() {
		return text;
	}
}
