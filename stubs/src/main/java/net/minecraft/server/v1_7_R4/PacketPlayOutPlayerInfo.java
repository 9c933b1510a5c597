// Stands in for the 1.7 server's tab list packet: the list name and profile when it is made.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutPlayerInfo extends Packet {

	public static PacketPlayOutPlayerInfo addPlayer(EntityPlayer entity) {
		return entry("add", entity);
	}

	public static PacketPlayOutPlayerInfo removePlayer(EntityPlayer entity) {
		return entry("remove", entity);
	}

	private static PacketPlayOutPlayerInfo entry(String action, EntityPlayer entity) {
		PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
		packet.text = "info " + action + " " + entity.listName + " " + entity.getProfile();
		return packet;
	}
}
