// Stands in for the 1.8 server's packet; its text is what the client reads from it.
package net.minecraft.server.v1_8_R1;

/**
 * An interface in the real server.
 */
public abstract class Packet extends net.minecraft.server.v1_7_R4.Packet {
}
