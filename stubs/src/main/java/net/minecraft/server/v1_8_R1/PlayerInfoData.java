// Stands in for the 1.8 server's tab list entry: list name, profile, ping and game mode when it is made.
package net.minecraft.server.v1_8_R1;

import com.mojang.authlib.GameProfile;

public class PlayerInfoData {

	private final String text;

	public PlayerInfoData(PacketPlayOutPlayerInfo packet, GameProfile profile, int ping, EnumGamemode gameMode, IChatBaseComponent listName) {
		text = listName + " " + profile + " " + ping + " " + gameMode;
	}

	public String toString() {
		return text;
	}
}
