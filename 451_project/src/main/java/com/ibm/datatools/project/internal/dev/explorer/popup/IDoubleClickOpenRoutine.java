package com.ibm.datatools.project.internal.dev.explorer.popup;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Interface used for double clicking on a routine node.
 *
 */
public interface IDoubleClickOpenRoutine {

	/**
	 * The routine and connection profile are meant to be set before run is called.
	 */
	public void setRoutine(Routine aRoutine);
	
	public void run();
	
	public void setConnectionProfile(IConnectionProfile aProfile);

}
