// Stands in for the 1.8 server's connection to a client: 1.7's, a 1.8 packet being a 1.7 one here.
package net.minecraft.server.v1_8_R1;

public class PlayerConnection extends net.minecraft.server.v1_7_R4.PlayerConnection {

	public PlayerConnection(String client) {
		super(client);
	}
}
