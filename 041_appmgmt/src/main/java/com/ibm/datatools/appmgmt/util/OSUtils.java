package com.ibm.datatools.appmgmt.util;

import java.util.Locale;

/**
 * The operating system this runs on.
 */
public class OSUtils {

	private static String os() {
		return System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
	}

	public static boolean isWindows() {
		return os().startsWith("windows");
	}

	public static boolean isLinux() {
		return os().startsWith("linux");
	}

	public static boolean isAIX() {
		return os().startsWith("aix");
	}
}
