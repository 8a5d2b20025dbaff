package com.ibm.datatools.dsoe.ui.project.util;

import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.ui.util.ConfigFileUtility;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;

/**
 * Workspace project helpers for callers outside the tuning UI (the tuning bridge): whether a
 * project is a data access project (Java data nature), and the connection profile it was made for.
 */
public class IntegrationUtil
{
	private static final String CLASS_NAME = IntegrationUtil.class.getName();

	/**
	 * True when the workspace project of that name carries the Java data nature; false for a
	 * missing or closed project.
	 */
	public static boolean checkPureQueryProject(String projectName)
	{
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		try {
			return project.getDescription().hasNature(DSOEUIConstants.PURE_QUERY_PROJECT_NATURE);
		}
		catch (CoreException e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "checkPureQueryProject",
						"Failed to check the project's data nature.");
		}
		return false;
	}

	/**
	 * The connection profile named by the project's .conInfo (conName, databaseName); null when
	 * the file or a matching profile is missing.
	 */
	public static ConnectionProfile getConnProfileFromProject(String projectName)
	{
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		Properties p = ConfigFileUtility.loadPureQueryConinfo(project);
		String dbname = p.getProperty("databaseName");
		String dbalias = p.getProperty("conName");
		if (dbname == null || dbalias == null)
			return null;
		return DBConUtil.getdbProfile(dbalias, dbname);
	}
}
