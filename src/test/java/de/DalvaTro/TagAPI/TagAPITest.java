/*
 * Checks TagAPI on CraftServer classes of both versions. Each test enables a new plug-in with one
 * shared listener, joins players, sets the tag and skin to apply, then refreshes. It then compares
 * the listener's log and each client's packets as text, so the expected strings follow the packet
 * classes' toString.
 */
package de.DalvaTro.TagAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.properties.Property;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

import stubs.ProfileApi;

public class TagAPITest {

	private final CraftServer server = new CraftServer();
	private final List<String> events = new CopyOnWriteArrayList<>();
	/**
	 * Null leaves each event's tag alone; otherwise every event fired afterwards takes this tag.
	 */
	private String tag;
	private String skin;
	private TagAPI plugin;

	/**
	 * Enables the plug-in; the listener notes recipient:tag:modified, then applies tag and skin.
	 */
	private void start(Server server) {
		// Bukkit holds a single global server, so start swaps it in before enabling; the listener
		// goes to that server's own PluginManager.
		Bukkit.setServer(server);
		plugin = new TagAPI();
		Bukkit.getPluginManager().enablePlugin(plugin);
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onTag(AsyncPlayerReceiveNameTagEvent event) {
				events.add(event.getPlayer().getName() + ":" + event.getTag() + ":" + event.isTagModified());
				if (tag != null) {
					event.setTag(tag);
				}
				if (skin != null) {
					event.changeSkin(skin);
				}
			}
		}, plugin);
	}

	/**
	 * What a client received, once it has n packets or after five seconds.
	 */
	private static String await(List<?> sent, int n) throws InterruptedException {
		// Polls every 50 ms up to 100 times, about five seconds. It returns what arrived even when
		// that is short of n, so a shortfall shows in the assertion message.
		for (int i = 0; i < 100 && sent.size() < n; i++) {
			Thread.sleep(50);
		}
		return sent.toString();
	}

	@Test
	public void startsOnlyOnASupportedServer() {
		start(new Server());
		assertFalse(plugin.isEnabled());
		start(server);
		assertTrue(plugin.isEnabled());
	}

	@Test
	public void refreshSendsTheNewTagToEveryClient() throws Exception {
		start(server);
		CraftPlayer alice = server.join("Alice");
		CraftPlayer bob = server.join("Bob");
		tag = "Queen";
		TagAPI.refreshPlayer(alice);
		// The events are logged by the time refreshPlayer returns, one per online client including
		// Alice, and before the listener sets Queen, hence the old name and false.
		assertEquals(Arrays.asList("Alice:Alice:false", "Bob:Alice:false"), events);
		// Each client gets the update of its own event alone.
		String self = await(alice.getHandle().playerConnection.sent, 2);
		// Bob sees Alice's entity, so he waits for four packets: destroy, the two tab entries and
		// spawn. Alice gets only the tab entries.
		String other = await(bob.getHandle().playerConnection.sent, 4);
		String profile = "Queen " + alice.getUniqueId() + " []";
		// REMOVE_PLAYER entries carry a null list name and ping -1; ADD_PLAYER has Queen as list
		// name, ping 0 and SURVIVAL.
		String remove = "info REMOVE_PLAYER [null " + profile + " -1 null], ";
		String add = "info ADD_PLAYER [Queen " + profile + " 0 SURVIVAL]";
		int id = alice.getHandle().getId();
		assertEquals("[" + remove + add + "]", self);
		assertEquals("[destroy [" + id + "], " + remove + add + ", spawn " + id + " " + profile + "]", other);
	}

	@Test
	public void refreshForGivenPlayersFiresForThemAlone() throws Exception {
		start(server);
		CraftPlayer alice = server.join("Alice");
		CraftPlayer bob = server.join("Bob");
		// With recipients given, only they get events: Bob hears about Alice, and Alice gets no
		// event about herself.
		TagAPI.refreshPlayer(alice, bob);
		assertEquals(Arrays.asList("Bob:Alice:false"), events);
		// Lets the update end before the next test's server.
		await(bob.getHandle().playerConnection.sent, 4);
	}

	@Test
	public void refreshOfANullOrOfflinePlayerFiresNothing() {
		start(server);
		CraftPlayer alice = server.join("Alice");
		CraftPlayer bob = server.join("Bob");
		// Once off the online list, Alice's isOnline is false; a null or offline player, as target
		// or as recipient, must fire nothing.
		Bukkit.getOnlinePlayers().remove(alice);
		TagAPI.refreshPlayer(null);
		TagAPI.refreshPlayer(alice);
		TagAPI.refreshPlayer(null, bob);
		TagAPI.refreshPlayer(alice, bob);
		assertTrue(events.isEmpty());
	}

	@Test
	public void tagIsCutTo16AndALongerOneIsNotApplied() throws Exception {
		start(server);
		CraftPlayer alice = server.join("Alice");
		// A 17-character display name; the event starts with it as tag, marked modified, and the
		// tab entry takes only its first 16 characters, TheQueenOfHearts.
		alice.getHandle().displayName = "TheQueenOfHearts!";
		TagAPI.refreshPlayer(alice);
		// An 18-character tag is then set; the test expects it not to be applied and the second
		// refresh to send no packet.
		tag = "TheQueenOfHearts!!";
		TagAPI.refreshPlayer(alice);
		String sent = await(alice.getHandle().playerConnection.sent, 2);
		assertEquals(Arrays.asList("Alice:TheQueenOfHearts!:true", "Alice:TheQueenOfHearts!:true"), events);
		assertEquals(2, alice.getHandle().playerConnection.sent.size());
		assertTrue(sent, sent.contains("ADD_PLAYER [TheQueenOfHearts TheQueenOfHearts "));
	}

	@Test
	public void onV1_7TheTabEntryAndEntityTakeTheNewName() throws Exception {
		org.bukkit.craftbukkit.v1_7_R4.CraftServer server = new org.bukkit.craftbukkit.v1_7_R4.CraftServer();
		start(server);
		org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer alice = server.join("Alice");
		org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer bob = server.join("Bob");
		tag = "Queen";
		TagAPI.refreshPlayer(alice, bob);
		String profile = "Queen " + alice.getUniqueId();
		int id = alice.getHandle().getId();
		// Alice gets nothing, and Bob's first packet still lists her as Alice though her profile
		// is already Queen. The replace folds the list name and the profile name, both Queen, into
		// one.
		assertEquals("[info remove Alice " + profile + ", destroy [" + id + "], info add " + profile + ", spawn " + id + " " + profile + "]",
				await(bob.getHandle().playerConnection.sent, 4).replace("add Queen Queen", "add Queen"));
		assertTrue(alice.getHandle().playerConnection.sent.isEmpty());
	}

	@Test
	public void changeSkinTakesAKnownOwnersTexturesOnly() throws Exception {
		// A local profile API that knows only Bob; both look-ups point at it, so Nobody cannot be
		// found.
		ProfileApi api = new ProfileApi();
		api.add("Bob", UUID.randomUUID(), "bob-skin", "bob-signature");
		System.setProperty("tagapi.api", api.address());
		System.setProperty("tagapi.session", api.address());
		start(server);
		CraftPlayer alice = server.join("Alice");
		alice.getProfile().getProperties().put("textures", new Property("textures", "alice-skin", "alice-signature"));
		tag = "Queen";
		skin = "Nobody";
		TagAPI.refreshPlayer(alice);
		String sent = await(alice.getHandle().playerConnection.sent, 2);
		assertTrue(sent, sent.contains("ADD_PLAYER [Queen Queen " + alice.getUniqueId() + " [alice-skin]"));
		skin = "Bob";
		TagAPI.refreshPlayer(alice);
		await(alice.getHandle().playerConnection.sent, 4);
		// The known owner's textures replace Alice's in her profile itself, not only in the
		// packet; the map prints its values, hence [bob-skin].
		assertEquals("[bob-skin]", alice.getProfile().getProperties().get("textures").toString());
	}
}
