// Stands in for the 1.7 server's connection to a client: keeps and prints each packet sent.
package net.minecraft.server.v1_7_R4;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerConnection {

	public final List<Packet> sent = new CopyOnWriteArrayList<>();
	private final String client;

	public PlayerConnection(String client) {
		this.client = client;
	}

	/**
	 * This stub records and prints each packet, where the real connection sends it over the
	 * network.
	 */
	public void sendPacket(Packet packet) {
		sent.add(packet);
		System.out.println(client + " <- " + packet);
	}
}
