// Stand-in for com.ibm.db2pm.server.config.PEProperties of the product maker's performance monitor libraries: the
// instance user ID and password read from the repository, decrypted as PECrypt encrypts them.
package com.ibm.db2pm.server.config;

public final class PEProperties {

	private PEProperties() {
	}

	public static String decrypt(byte[] encrypted) {
		return PECrypt.decrypt(encrypted);
	}
}
