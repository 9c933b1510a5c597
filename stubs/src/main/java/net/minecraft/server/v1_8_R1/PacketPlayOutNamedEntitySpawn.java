// Stands in for the 1.8 server's packet that shows a player entity to a client.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutNamedEntitySpawn extends Packet {

	public PacketPlayOutNamedEntitySpawn(EntityPlayer entity) {
		text = "spawn " + entity.getId() + " " + entity.getProfile();
	}
}
