// Stands in for the 1.8 server's tab list packet: an action a and its entries b.
package net.minecraft.server.v1_8_R1;

import java.util.List;

public class PacketPlayOutPlayerInfo extends Packet {

	private EnumPlayerInfoAction a;
	private List<PlayerInfoData> b;

	public String toString() {
		return "info " + a + " " + b;
	}
}
