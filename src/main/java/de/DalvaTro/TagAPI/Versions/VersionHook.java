/*
 * Takes the version from the package of the running server's class and loads, by reflection, the
 * VersionHandler in the subpackage of that name.
 */
package de.DalvaTro.TagAPI.Versions;

import org.bukkit.Bukkit;

/**
 * Finds the handler class of the running server version.
 */
public class VersionHook {

	/**
	 * For example v1_8_R1, the last part of the server class's package.
	 */
	public static String getVersion() {
		String pkg = Bukkit.getServer().getClass().getPackage().getName();
		// With no dot in the name, lastIndexOf gives -1 and the whole name comes back.
		return pkg.substring(pkg.lastIndexOf('.') + 1);
	}

	/**
	 * The VersionHandler of the running version, or null where there is none.
	 */
	public static Class<?> getHandler() {
		try {
			return Class.forName("de.DalvaTro.TagAPI.Versions." + getVersion() + ".VersionHandler");
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
