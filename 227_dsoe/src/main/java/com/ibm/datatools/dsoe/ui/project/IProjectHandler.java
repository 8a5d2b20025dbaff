package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.common.da.DatabaseType;

import org.eclipse.core.resources.IProject;

/**
 * The handler of a tuning project's files: besides the node's properties and children, whether
 * the project is open, its kind, the database type it tunes and the workloads it holds.
 */
public interface IProjectHandler extends INodeHandler {

	boolean isOpen();

	void setType(int type);

	void setIProject(IProject project);

	DatabaseType getDatabaseType();

	void setDatabaseType(DatabaseType type);

	boolean addWorkload(String name);

	String[] getWorkloadNames();

	String getProjectName();
}
