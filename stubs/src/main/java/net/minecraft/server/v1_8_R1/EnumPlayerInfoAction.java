// Stands in for the 1.8 server's tab list actions.
package net.minecraft.server.v1_8_R1;

public enum EnumPlayerInfoAction {
	/**
	 * The real enum also has the three UPDATE actions.
	 */
	ADD_PLAYER, REMOVE_PLAYER
}
