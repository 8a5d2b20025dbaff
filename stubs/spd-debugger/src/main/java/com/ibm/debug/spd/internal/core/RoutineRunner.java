// Stand-in for com.ibm.debug.spd.internal.core.RoutineRunner of the stored procedure debugger engine
// (served by no registry): what runs the debugged routines on the debuggee connection in place of the
// debugger's own call of the routine (an application, for instance).
package com.ibm.debug.spd.internal.core;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public interface RoutineRunner {

	void run(ConnectionInfo conInfo, Connection debuggeeRunner) throws Exception;
}
