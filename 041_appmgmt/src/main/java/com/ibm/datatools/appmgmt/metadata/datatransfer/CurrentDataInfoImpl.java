/*
 * Presents the live workspace as a DataInfo named "current", built fresh from the workspace on
 * every call and storing nothing. Its path is the workspace root's location, its projects are the
 * projects open at the moment of the call, and both a project's data and its performance files
 * resolve to that project's data access folder through Utility.
 */
package com.ibm.datatools.appmgmt.metadata.datatransfer;

import java.util.Date;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

import com.ibm.datatools.appmgmt.Utility;

/**
 * The performance data of the workbench: each open project's data access folder.
 */
public class CurrentDataInfoImpl implements DataInfo {

	public static final String NAME = "current";

	public String getName() {
		return NAME;
	}

	public String getPath() {
		return ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
	}

	/**
	 * No time is stored, so each call returns the moment of the call.
	 */
	public Date getLastModifiedDate() {
		return new Date();
	}

	public boolean isCurrentData() {
		return true;
	}

	public List<String> getProjects() {
		List<String> projects = new ArrayList<String>();
		// Closed projects are left out, so two calls can return different lists.
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			if (project.isOpen()) {
				projects.add(project.getName());
			}
		}
		return projects;
	}

	public String getPathForProject(String projectName) {
		return Utility.getDataAccessFolderFor(ResourcesPlugin.getWorkspace().getRoot().getProject(projectName));
	}

	public String getPathForPerformanceInfo(String projectName) {
		return getPathForProject(projectName);
	}
}
