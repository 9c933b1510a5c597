// Stands in for CraftBukkit's 1.8 conversion of text into chat components.
package org.bukkit.craftbukkit.v1_8_R1.util;

import net.minecraft.server.v1_8_R1.IChatBaseComponent;

public class CraftChatMessage {

	public static IChatBaseComponent[] fromString(String message) {
		// Always one raw component; CraftBukkit parses colors and splits lines.
		return new IChatBaseComponent[] { new IChatBaseComponent(message) };
	}
}
