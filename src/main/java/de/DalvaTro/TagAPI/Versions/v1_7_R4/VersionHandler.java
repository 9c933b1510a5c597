/*
 * Re-sends a player to one recipient under a new name and uuid on 1.7 servers. It writes the new
 * values into the player's GameProfile and the entity's display and list names by reflection. It
 * then removes the old tab entry, waits, and sends the new entry and a fresh spawn. All work runs
 * on one shared single-thread executor, so updates run one at a time in submission order.
 * skinChange and skinOwner are not used here.
 */
package de.DalvaTro.TagAPI.Versions.v1_7_R4;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.server.v1_7_R4.EntityPlayer;
import net.minecraft.server.v1_7_R4.Packet;
import net.minecraft.server.v1_7_R4.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_7_R4.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_7_R4.PacketPlayOutPlayerInfo;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class VersionHandler {

	/**
	 * With one worker thread, each update's 50 ms pause also delays every queued update behind it.
	 */
	private static ExecutorService pool = Executors.newSingleThreadExecutor();
	/**
	 * getField reads this only when the requested field is final, so filling it through getField
	 * itself works.
	 */
	private static Field modifiers = getField(Field.class, "modifiers");

	public static void updatePlayer(final Player player, final Player who, final String name, final UUID uuid, boolean skinChange, String skinOwner) {
		pool.execute(new Runnable() {

			public void run() {

				try {
					GameProfile gp = ((CraftPlayer) player).getProfile();

					getField(gp.getClass(), "name").set(gp, name);
					getField(gp.getClass(), "id").set(gp, uuid);

					EntityPlayer entity = ((CraftPlayer) player).getHandle();
					// The remove packet is built before displayName and listName change and the
					// add packet after, so the two packets are built from the old and new entity
					// state.
					PacketPlayOutEntityDestroy despawn = new PacketPlayOutEntityDestroy(new int[]{entity.getId()});
					PacketPlayOutPlayerInfo removeProfile = PacketPlayOutPlayerInfo.removePlayer(entity);
					
					getField(entity.getClass(), "displayName").set(entity, name);
					getField(entity.getClass(), "listName").set(entity, name);
					
					PacketPlayOutPlayerInfo info = PacketPlayOutPlayerInfo.addPlayer(entity);
					PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(entity);

					// Wraps the single recipient so both loops below handle one player.
					List<Player> players = Arrays.asList(who);
					// The recipient drops the tab entry. Unless it is the player, it also has the
					// entity destroyed, since a player is never sent their own spawn.
					synchronized (players) {
						for (Player pl : players) {
							if (pl == player) {
								sendPacket(pl, removeProfile);
							} else {
								sendPacket(pl, removeProfile, despawn);
							}
						}
					}

					synchronized (this) {
						// Pauses the pool thread for about 50 ms between removing the old entry
						// and adding the new one.
						this.wait(50);
					}

					// The recipient gets the new tab entry and, unless it is the player, a spawn
					// of the renamed entity.
					synchronized (players) {
						for (Player pl : players) {
							if (pl == player) {
								sendPacket(pl, info);
							} else {
								sendPacket(pl, info, spawn);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Makes the field accessible and clears its FINAL bit through the Field.modifiers field so set
	 * can change it. On failure it returns null, so the caller's set throws, and the run method's
	 * catch logs it.
	 */
	private static Field getField(Class<?> clazz, String name) {
		try {
			Field field = clazz.getDeclaredField(name);
			field.setAccessible(true);

			if (Modifier.isFinal(field.getModifiers())) {
				modifiers.set(field, field.getModifiers() & ~Modifier.FINAL);
			}

			return field;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Sends the packets one by one, in argument order, on the recipient's connection.
	 */
	private static void sendPacket(Player player, Packet... packets) {
		for (int i = 0; i < packets.length; i++) {
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packets[i]);
		}
	}

}
