// Stands in for the 1.8 server's packet that removes entities from a client.
package net.minecraft.server.v1_8_R1;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy extends Packet {

	public PacketPlayOutEntityDestroy(int[] ids) {
		text = "destroy " + Arrays.toString(ids);
	}
}
