package com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer;

import com.ibm.db.models.db2.DB2Routine;

/**
 * API to be implemented by client tool that would like to 
 * add the project classpath with necessary jar, sp source folder, ear and/or artifacts folder etc.
 * */
public interface IRoutineBuildPath {
		
	/**
	 * Called with the routine before configureJavaProject.
	 */
	public void init(DB2Routine sp);

	/**
	 * Returns whether the project was configured.
	 */
	public boolean configureJavaProject();
}
