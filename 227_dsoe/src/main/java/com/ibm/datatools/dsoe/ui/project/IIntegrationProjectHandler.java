package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.common.da.DatabaseType;

import org.eclipse.core.resources.IFile;

/**
 * 
 * Add some function for tuning, integration and pureQuery integration between OSC and PQ
 * 
 * 
 */
public interface IIntegrationProjectHandler extends IProjectHandler
{

	/**
	 * check if the project is a pureQuery Project
	 * 
	 * @param projectName
	 * @return true if the project is pure query project
	 */
	public boolean checkPureQueryProject(String projectName);

	/**
	 * delete the given pureQuery config file
	 * 
	 * @param file
	 * @return true if delete successfully
	 */
	public boolean deleteConfigFile(IFile file);

	/**
	 * 
	 * check if current project is PureQuery project
	 */
	public boolean isPQProjectType();

	/**
	 * get the database type of the pureQuery project
	 * 
	 * @return database type
	 */
	public DatabaseType getPQDBType();

	/**
	 * 
	 * get the connection ID of the pureQuery project
	 * 
	 * @return connection ID
	 */
	public String getPQConnID();

}
