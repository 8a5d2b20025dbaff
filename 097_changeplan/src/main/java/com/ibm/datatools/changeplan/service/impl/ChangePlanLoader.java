/*
 * Finds the workspace project holding a connection's saved change plans, opens it if it is closed,
 * and turns each .changejson file found one folder level down into a plan keyed by its plan id.
 * getProject derives the project name from the profile instance id through FileHelper and never
 * creates the project. loadChangePlan reads the JSON, picks the LUW plan class for one vendor
 * string and the generic class for any other, attaches the file and project, then fills the plan
 * from the JSON. The collected map is handed to ChangePlanService under the profile instance id.
 */
package com.ibm.datatools.changeplan.service.impl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.json.JSONObject;

import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.GenericChangePlan;
import com.ibm.datatools.changeplan.model.PersistentChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.util.ChangePlanJSONUtil;
import com.ibm.datatools.changeplan.util.FileHelper;

/**
 * Reads the change plans saved for a connection back from its workspace project: each folder
 * of the project holding a .changejson file is one plan.
 */
@SuppressWarnings("restriction")
public class ChangePlanLoader {
	/**
	 * IFile.getFileExtension returns the extension without its dot, so the constant has no dot
	 * either.
	 */
	private static final String EXTENSION = "changejson"; //$NON-NLS-1$

	private ChangePlanLoader() {
	}

	/** The plans project of the profile, or null when none was made yet. */
	public static IProject getProject(IConnectionProfile profile) {
		if (profile == null)
			return null;
		// getProject returns a handle whether or not the project exists; the exists check turns a
		// profile that never saved a plan into null.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(FileHelper.getProjectName(profile.getInstanceID()));
		return project.exists() ? project : null;
	}

	/** Loads the saved plans of the database's connection and registers them with the service. */
	public static Map<String, ChangePlan> getChangePlanByConnection(Database database) {
		Map<String, ChangePlan> plans = new HashMap<String, ChangePlan>();
		ConnectionInfo connInfo = ConnectionUtil.getConnectionForEObject(database);
		// A database model with no connection, or a connection with no profile, yields an empty
		// map, and nothing is registered with the service.
		if (connInfo == null || connInfo.getConnectionProfile() == null)
			return plans;
		String identifier = connInfo.getConnectionProfile().getInstanceID();
		IProject project = getProject(connInfo.getConnectionProfile());
		if (project == null)
			return plans;
		try {
			// members() throws on a closed project, so the project is opened first.
			if (!project.isOpen())
				project.open(null);
			// Only folders directly under the project are searched, and only files directly inside
			// each folder, so a .changejson at the project root or nested deeper is ignored; two
			// files with the same plan id keep the one read last.
			for (IResource member : project.members()) {
				if (!(member instanceof IFolder))
					continue;
				for (IResource file : ((IFolder) member).members()) {
					if (file instanceof IFile && EXTENSION.equals(file.getFileExtension())) {
						ChangePlan plan = loadChangePlan((IFile) file, database, identifier);
						if (plan != null)
							plans.put(plan.getPlanId(), plan);
					}
				}
			}
		} catch (CoreException e) {
			// A failure partway through keeps the plans read so far, and they are still registered
			// below.
			Activator.log(e);
		}
		ChangePlanService.addChangePlans(identifier, plans);
		return plans;
	}

	/** One saved plan of the database, or null when its file cannot be read. */
	public static ChangePlan loadChangePlan(IFile file, Database database, String identifier) {
		try {
			JSONObject json = ChangePlanJSONUtil.readJSONFile(file);
			// A file with no name entry takes its folder's name; for example, a plan in folder
			// Plan1 with no name key is named Plan1.
			String name = json.optString("name", file.getParent().getName()); //$NON-NLS-1$
			ChangePlan plan = "DB2 UDB".equals(database.getVendor()) //$NON-NLS-1$
					? new LUWChangePlan(name, database, identifier)
					: new GenericChangePlan(name, database, identifier);
			// Only persistent plans get a backing file and project, and they get them before
			// fromJSON, whose returned plan replaces the one constructed here.
			if (plan instanceof PersistentChangePlan) {
				((PersistentChangePlan) plan).setChangePlanFile(file);
				plan.setProject(file.getProject());
			}
			plan = plan.fromJSON(json);
			// Marked not dirty so that loading alone does not leave the plan dirty.
			plan.setDirty(false);
			return plan;
		} catch (Exception e) {
			// Any read, parse or model failure is logged and becomes null, which
			// getChangePlanByConnection skips.
			Activator.log(e);
			return null;
		}
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
