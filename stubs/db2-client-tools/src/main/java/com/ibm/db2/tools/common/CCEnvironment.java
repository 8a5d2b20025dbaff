// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.common;

import java.net.InetAddress;

/** The environment the tools run in: always an application here, on this machine. */
public class CCEnvironment {

	public static boolean isApplication() {
		return true;
	}

	/** Whether the tools reach the server through the client's JNI layer; there is neither here, so nothing is kept. */
	public static void setCCServerJni(boolean jni) {
	}

	public static String getLocalHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			return "localhost";
		}
	}

	/** The administration server's default port (the client's 523). */
	public static String getDefaultServerPortNumberString() {
		return "523";
	}
}
