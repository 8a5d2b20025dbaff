package com.ibm.datatools.routines.ui.actions;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * 
 * The interface used to open an existing routine.
 * 
 * 
 */
public interface IOpenRoutine {

	public void setRoutine(Routine routine);

	public void setConnectionProfile(IConnectionProfile profile);

	/**
	 * Opens the routine given through setRoutine, using the profile given through
	 * setConnectionProfile.
	 */
	public void run();

}
