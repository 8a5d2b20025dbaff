/*
 * Hands an SQL statement, its connection profile and its project to runSQLStatement on a new
 * RunSQLAction.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.common.ui.profile.support.ICommonSQLRunLauncher;
import com.ibm.datatools.javatool.plus.ui.actions.RunSQLAction;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Runs an SQL statement through the RunSQL action
 * 
 */
public class CommonSQLRunLaunchContributor implements ICommonSQLRunLauncher {

	public void launchSQLRunner(String sql, IConnectionProfile profile, IProject project)
			throws Exception {

		// Each call makes a fresh action, and any exception it throws passes straight to the
		// caller.
		RunSQLAction runner = new RunSQLAction();

		runner.runSQLStatement(sql, profile, project);
		
	}

}
