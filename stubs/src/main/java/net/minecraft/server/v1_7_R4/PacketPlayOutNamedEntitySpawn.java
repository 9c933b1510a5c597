// Stands in for the 1.7 server's packet that shows a player entity to a client.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutNamedEntitySpawn extends Packet {

	public PacketPlayOutNamedEntitySpawn(EntityPlayer entity) {
		text = "spawn " + entity.getId() + " " + entity.getProfile();
	}
}
