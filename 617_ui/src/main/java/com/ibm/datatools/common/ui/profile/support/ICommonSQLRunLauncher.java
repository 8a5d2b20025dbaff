package com.ibm.datatools.common.ui.profile.support;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/** Runs a statement of the SQL outline of a project on a connection (contributed by the outline's plug-in). */
public interface ICommonSQLRunLauncher {
	void launchSQLRunner(String sql, IConnectionProfile profile, IProject project) throws Exception;
}
