/*
 * Re-sends a player to one recipient under a new name and uuid on 1.8 servers, and can also swap
 * the skin. A skin change copies the textures property from a fetched profile into the player's
 * profile. The name and id are then written into the profile by reflection. The tab-list packets
 * are filled by writing their action and data fields directly through setInfo. Removal, a 50 ms
 * pause on the shared single-thread executor, and re-adding with a spawn follow, as in the 1.7
 * handler.
 */
package de.DalvaTro.TagAPI.Versions.v1_8_R1;

import com.mojang.authlib.GameProfile;

import de.DalvaTro.TagAPI.Utils.GameProfileBuilder;
import de.DalvaTro.TagAPI.Utils.UUIDFetcher;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.server.v1_8_R1.EntityPlayer;
import net.minecraft.server.v1_8_R1.EnumPlayerInfoAction;
import net.minecraft.server.v1_8_R1.Packet;
import net.minecraft.server.v1_8_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R1.PlayerInfoData;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R1.util.CraftChatMessage;
import org.bukkit.entity.Player;

public class VersionHandler {

	private static ExecutorService pool = Executors.newSingleThreadExecutor();
	private static Field modifiers = getField(Field.class, "modifiers");
	/**
	 * These lookups come after modifiers because getField uses modifiers to strip FINAL from final
	 * fields.
	 */
	private static Field actionField = getField(PacketPlayOutPlayerInfo.class, "a");
	private static Field dataField = getField(PacketPlayOutPlayerInfo.class, "b");

	public static void updatePlayer(final Player player, final Player who, final String name, final UUID uuid, boolean skinChange, String skinOwner) {
		pool.execute(new Runnable() {
			public void run() {

				try {
					GameProfile gp = ((CraftPlayer) player).getProfile();

					if (skinChange) {
						// If the fetch yields null, the current textures stay and only the name
						// and id change.
						GameProfile fetched = GameProfileBuilder.fetch(UUIDFetcher.getUUID(skinOwner));

						if (fetched != null) {
							// The old textures are removed first so putAll does not leave them
							// next to the fetched ones.
							gp.getProperties().removeAll("textures");
							gp.getProperties().putAll("textures", fetched.getProperties().get("textures"));
						}
					}

					getField(gp.getClass(), "name").set(gp, name);
					getField(gp.getClass(), "id").set(gp, uuid);

					EntityPlayer entity = ((CraftPlayer) player).getHandle();
					PacketPlayOutEntityDestroy despawn = new PacketPlayOutEntityDestroy(new int[] { entity.getId() });
					PacketPlayOutPlayerInfo removeProfile = new PacketPlayOutPlayerInfo();
					// The removal entry carries the profile, ping -1 and null game mode and
					// display name.
					setInfo(removeProfile, EnumPlayerInfoAction.REMOVE_PLAYER, new PlayerInfoData(removeProfile, gp, -1, null, null));

					PacketPlayOutPlayerInfo info = new PacketPlayOutPlayerInfo();
					setInfo(info, EnumPlayerInfoAction.ADD_PLAYER,
							new PlayerInfoData(info, gp, entity.ping, entity.playerInteractManager.getGameMode(), CraftChatMessage.fromString(name)[0]));
					PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(entity);

					List<Player> players = Arrays.asList(who);
					synchronized (players) {
						for (Player pl : players) {
							if (pl == player) {
								sendPacket(player, removeProfile);
							} else {
								// Here the despawn is sent before the tab removal, unlike on 1.7.
								sendPacket(pl, despawn, removeProfile);
							}
						}
					}

					synchronized (this) {
						// Blocks the single pool thread for about 50 ms, so queued updates wait
						// too.
						this.wait(50);
					}

					synchronized (players) {
						for (Player pl : players) {
							if (pl == player) {
								sendPacket(player, info);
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
	 * Writes the action into field a and the data entries, as a list, into field b. Errors are
	 * only logged, and the returned packet is not used by callers.
	 */
	private static Object setInfo(Object packet, Object action, Object... data) {
		try {
			actionField.setAccessible(true);
			dataField.setAccessible(true);

			actionField.set(packet, action);
			dataField.set(packet, Arrays.asList(data));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return packet;
	}

	/**
	 * Sends the packets in argument order on the recipient's connection.
	 */
	private static void sendPacket(Player player, Packet... packets) {
		for (int i = 0; i < packets.length; i++) {
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packets[i]);
		}
	}
}
