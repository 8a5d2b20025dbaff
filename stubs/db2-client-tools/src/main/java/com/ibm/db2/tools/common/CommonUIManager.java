// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.common;

/** Sets up the tools' Swing look; the stand-in keeps the platform's. */
public class CommonUIManager {

	private static boolean initialized = false;

	public static void initialize() {
		initialized = true;
	}

	public static void initialize(String lookAndFeel) {
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}
}
