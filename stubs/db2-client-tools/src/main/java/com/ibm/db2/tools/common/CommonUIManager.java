// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.common;

/** Sets up the tools' Swing look; the stand-in keeps the platform's. */
public class CommonUIManager {

	public static void initialize() {
	}

	public static void initialize(String lookAndFeel) {
	}
}
