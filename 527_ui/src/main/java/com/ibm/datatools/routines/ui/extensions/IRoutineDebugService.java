package com.ibm.datatools.routines.ui.extensions;

import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Interface for implementations that provide routine debugging services.
 * 
 */
public interface IRoutineDebugService {
    
	/**
	 * Loaded the specified DB2Procedure into the procedure debugger.
	 * 
	 * @param routine the procedure
	 * @param profile the connection profile
	 * @param password the connection password
	 */
	public void launch(DB2Procedure routine, IConnectionProfile profile, String password);

}
