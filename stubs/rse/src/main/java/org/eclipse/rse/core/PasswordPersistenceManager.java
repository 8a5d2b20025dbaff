// Stand-in for org.eclipse.rse.core.PasswordPersistenceManager of the remote system explorer (no registry serves it).
package org.eclipse.rse.core;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.rse.core.model.SystemSignonInformation;

/** The sign-on passwords of hosts and users, kept for this session. */
public class PasswordPersistenceManager {

	private static final PasswordPersistenceManager INSTANCE = new PasswordPersistenceManager();

	private final Map<String, SystemSignonInformation> signons = new HashMap<String, SystemSignonInformation>();

	public static PasswordPersistenceManager getInstance() {
		return INSTANCE;
	}

	/** Keeps the sign-on, replacing one of the same host and user when overwrite is set. */
	public synchronized int add(SystemSignonInformation info, boolean overwrite, boolean updateDefault) {
		String key = key(info.getHostname(), info.getUserId());
		if (overwrite || !signons.containsKey(key)) {
			signons.put(key, info);
		}
		return 0;
	}

	/** The sign-on of the host and user; null when none was added. */
	public synchronized SystemSignonInformation find(String hostName, String userId) {
		return signons.get(key(hostName, userId));
	}

	private static String key(String hostName, String userId) {
		return (hostName == null ? "" : hostName.toLowerCase()) + "\u0000" + userId; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
