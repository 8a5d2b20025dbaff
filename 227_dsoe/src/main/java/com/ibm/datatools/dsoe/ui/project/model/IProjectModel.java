package com.ibm.datatools.dsoe.ui.project.model;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.IProjectHandler;

import java.sql.Connection;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Project model node.
 * 
 * 
 */
public interface IProjectModel extends INode, IPreferenceProvider, IDBTypeProvider {

	/**
	 * Stored as the "type" entry of PROJ_OPTIONS. addGroup makes a statement group only for
	 * PROJECT_TYPE_SINGLE_QUERY, and a workload group for any other value.
	 */
	public static final int PROJECT_TYPE_SINGLE_QUERY = 0;
	public static final int PROJECT_TYPE_WORKLOAD = 1;
	public static final int PROJECT_TYPE_TUTORIAL = 2;

	public static final int NOT_OE_PROJECT = -1;
	
	/**
	 * Get all children include QuerNode and GroupNode under current node.
	 * 
	 * @return Array of all children under current node.
	 */
	public Object[] getChildren();

	/**
	 * Add a new group under current project.
	 * 
	 * @param groupName
	 * @return newly added group.
	 */
	public IGroup addGroup(String groupName, int type);

	/**
	 * Remove a group from current project.
	 * 
	 * @param groupName
	 * @return true if groupName exists.
	 */
	public boolean removeGroup(String groupName);

	/**
	 * Get a group from current project.
	 * 
	 * @param groupName
	 * @return null if groupName doesn't exist.
	 */
	public IGroup getGroup(String groupName);

	/**
	 * Save project disk file. If some groups of namespaces have been changed or removed, then project
	 * model will reduce all children name space into one project handle.
	 */
	public void save();

	/**
	 * Check if the disk file has opends.
	 * 
	 * @return false if current node is a new one and not exist on the disk.
	 */
	public boolean isOpen();

	/**
	 * Get the node handler of current node.
	 * 
	 * @return handler of current node.
	 */
	public IProjectHandler getProjectHandler();

	/**
	 * Check if current model is type of demo.
	 * 
	 * @return
	 */
	public boolean isDemo();

	public boolean isInternal();
	
	/**
	 * Looks up the profile saved under "connection". Returns null when none is saved or the ID
	 * does not resolve, and never prompts.
	 */
	public IConnectionProfile getConnectionProfile();
	
	/**
	 * May prompt for a connection. Returns null when the chosen connection's database type
	 * conflicts with the project's.
	 */
	public ConnectionInfo getConnectionInfo();
	
	public Connection getConnection();

	/**
	 * Set current i-Project.
	 * 
	 * @param project
	 */
	public void setResource(IProject project);

	/**
	 * Save db type of the project.
	 * 
	 * @param type
	 *            {DatabaseType.DB2ZOS, DatabaseType.DB2LUW}
	 */
	public void setDBType(DatabaseType type);

	/**
	 * Save OE Version of the project.
	 * 
	 * @param version
	 */
	public void setOEVersion(String version);

	/**
	 * Get OE Version of the project.
	 * 
	 * @return
	 */
	public String getOEVersion();

	/**
	 * Returns copies of one family of option sets. 0 selects query_options, and any other value
	 * selects wccoptions.
	 */
	public Map<String, Properties> getPropertiesMap(int type);

	/**
	 * test whether the connection belonged to the project is ready
	 * 
	 * @return
	 */
	public boolean testConnection();

	/**
	 * Returns a new array, so changing it does not change the project's groups.
	 */
	public IGroup[] getGroups();

	/**
	 * Drops all cached options and groups, then rereads both from disk.
	 */
	public void reload();
	
	public String getAbsolutePath();
	
	/**
	 * The value is stored as the "connection" entry and read back as a profile instance ID.
	 */
	public void setConnProfileID(String connProfileName);
	
	/**
	 * Returns the saved profile if it resolves, and otherwise asks the user to choose one. It
	 * opens dialogs, so call it on the UI thread.
	 */
	public IConnectionProfile getConnectionProfilePrompt();
}
