// Stands in for the 1.8 server's part of a player that knows the game mode.
package net.minecraft.server.v1_8_R1;

public class PlayerInteractManager {

	public EnumGamemode getGameMode() {
		// Fixed here; the real manager returns the player's own mode.
		return EnumGamemode.SURVIVAL;
	}
}
