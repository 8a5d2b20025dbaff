// Stand-in for org.eclipse.rse.core.model.SystemSignonInformation of the remote system explorer (no registry serves it).
package org.eclipse.rse.core.model;

import org.eclipse.rse.core.IRSESystemType;

/** A user's password on a host. */
public class SystemSignonInformation {

	private final String hostname;
	private final String userId;
	private final String password;
	private final IRSESystemType systemType;

	public SystemSignonInformation(String hostname, String userId, String password, IRSESystemType systemType) {
		this.hostname = hostname;
		this.userId = userId;
		this.password = password;
		this.systemType = systemType;
	}

	public String getHostname() {
		return hostname;
	}

	public String getUserId() {
		return userId;
	}

	public String getPassword() {
		return password;
	}

	public IRSESystemType getSystemType() {
		return systemType;
	}
}
