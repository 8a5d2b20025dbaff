// Stand-in for com.ibm.debug.spd.internal.core.DB2iJavaHome of the stored procedure debugger engine
// (served by no registry): the Java home of a DB2 for i server, which the debugger engine sets on the
// server before a Java routine is debugged. No such server is here, and no caller reads the Java home
// back: nothing is set or kept.
package com.ibm.debug.spd.internal.core;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class DB2iJavaHome {

	public DB2iJavaHome(ConnectionInfo conInfo) {
	}

	public void updateJavaHome() {
	}
}
