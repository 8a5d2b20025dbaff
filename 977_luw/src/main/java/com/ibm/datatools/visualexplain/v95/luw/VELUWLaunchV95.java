package com.ibm.datatools.visualexplain.v95.luw;

import com.ibm.datatools.visualexplain.v9.luw.VELUWLaunchV9;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Launches Visual Explain of DB2 for Linux, UNIX and Windows for a DB2 client of version 9 release 6 or later (its
 * callers pick it by the client's release): the statement explained on the connection's database by the V9 Visual
 * Explain launcher, which serves these clients too (written from its callers: the routine wizards' and editors' Visual
 * Explain buttons and the SQL script action).
 */
public class VELUWLaunchV95 {

	private VELUWLaunchV95() {
	}

	/** Explains the statement on the connection's database and shows its access plan graph. */
	public static void launch(String sqlStatement, ConnectionInfo connection) {
		VELUWLaunchV9.launch(sqlStatement, connection);
	}
}
