// Stand-in for com.ibm.debug.spd.internal.core.DB2iJavaHome of the stored procedure debugger engine
// (served by no registry): the Java home of a DB2 for i server, which the debugger engine sets on the
// server before a Java routine is debugged. No such server is here: the Java home is read from the
// connection's properties and kept.
package com.ibm.debug.spd.internal.core;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class DB2iJavaHome {

	private final ConnectionInfo conInfo;
	private String javaHome;

	public DB2iJavaHome(ConnectionInfo conInfo) {
		this.conInfo = conInfo;
	}

	public void updateJavaHome() {
		javaHome = conInfo.getProperties() == null ? null : conInfo.getProperties().getProperty("javaHome"); //$NON-NLS-1$
	}

	public String getJavaHome() {
		return javaHome;
	}
}
