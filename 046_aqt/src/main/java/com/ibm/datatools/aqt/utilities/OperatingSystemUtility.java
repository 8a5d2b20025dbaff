/*
 * Tells which operating system the workbench runs on by comparing Platform.getOS() with the
 * platform's OS constants.
 */
package com.ibm.datatools.aqt.utilities;

import org.eclipse.core.runtime.Platform;

/**
 * The operating system the workbench runs on.
 */
public class OperatingSystemUtility {

	public static boolean isWindows() {
		return Platform.OS_WIN32.equals(Platform.getOS());
	}

	public static boolean isLinux() {
		return Platform.OS_LINUX.equals(Platform.getOS());
	}

	public static boolean isMac() {
		return Platform.OS_MACOSX.equals(Platform.getOS());
	}
}
