package com.ibm.datatools.routines.dbservices.zseries;

import com.ibm.datatools.routines.dbservices.makers.Builder;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Implementations are created by the extension registry from the "class" attribute of a "provider"
 * element whose version matches the connection's database version.
 */
public interface BuildProvider {
	
	/**
	* Gets a Builder
	*<li>Can come from an extension (based on OS, DB, etc)
	*<li>If null, then presumably then the base build class is used.
	*
	*
	* @param aConInfo ConnectionInfo of the target database
	* @param aRoutine The routine to be built
	* @return Builder A builder that can build the routine
	*/
	Builder getBuilder(ConnectionInfo aConInfo, Routine aRoutine) throws Exception;

}
