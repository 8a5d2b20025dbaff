package com.ibm.datatools.routines.dbservices.zseries;

import com.ibm.datatools.routines.dbservices.makers.Runner;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Implementations are created by the extension registry from the "class" attribute of a "provider"
 * element whose version matches the connection's database version.
 */
public interface RunProvider 
{
	/**
	* Gets a Runner
	*<li>Can come from an extension (based on routine type, DB, etc)
	*<li>If null, then presumably then the base run class is used.
	*
	*
	* @param aConInfo ConnectionInfo of the target database
	* @param aRoutine The routine to be run
	* @return Runner A Runner that can run the routine
	*/
	Runner getRunner(ConnectionInfo aConInfo, Routine aRoutine) throws Exception;

}
