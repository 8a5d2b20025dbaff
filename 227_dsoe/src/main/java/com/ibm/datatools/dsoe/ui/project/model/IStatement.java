package com.ibm.datatools.dsoe.ui.project.model;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.project.INodeHandler;

import java.util.Properties;

/**
 * A query node is an implementation of INode. It represents a single node without any parent node.
 * It corresponds to query node in Project Explorer.
 * 
 * 
 */
public interface IStatement extends INode {

	/**
	 * Add Version with respect to key. Return the newly added Version.
	 * 
	 * @param key
	 * @return null if key exists.
	 */
	public IVersion addVersion(String key);

	/**
	 * Remove version with respect to key. Return true if key exists.
	 * 
	 * @param key
	 * @return true if key exists.
	 */
	public boolean removeVersion(String key);

	/**
	 * Get version with respect to key.
	 * 
	 * @param key
	 * @return IVersion with respect to key.
	 */
	public IVersion getVersion(String key);

	/**
	 * Get the Node handler of current model.
	 * 
	 * @return the Node handler of current model.
	 */
	public INodeHandler getProjectHandler();

	/**
	 * Check if disk file has already opened. If yes then do nothing. Otherwise try to open the disk
	 * file and load parameters.
	 */
	public void reload();

	/**
	 * Similar to reload, check if disk file has already opened. If yes then do nothing. Otherwise,
	 * if <code>loadSQL</code> is true, try to read sql file from disk and generate SQL object,
	 * set it into current sql field.
	 * 
	 * @param loadSQL
	 *            if true then load sql file and generate SQL object, set it into current sql field.
	 */
	public void reload(boolean loadSQL);

	/**
	 * If sql is activated, then return current SQL Object.
	 * 
	 * @return current SQL Object.
	 */
	public SQL getSQL();

	/**
	 * Set SQL Object. Set current node to be active and enable sql field.
	 * 
	 * @param sql
	 */
	public void setSQL(SQL sql);
	
	/**
	 * Get the context options 
	 * @return Properties represents context
	 */
	public Properties getContextOptions();

	public void setContextOptions(Properties contextOptions);

	/**
	 * Get parent node. Return null if current node or its parent node is disconnected.
	 * 
	 * @return current node's parent node.
	 */
	public IStatementGroup getParent();

	/**
	 * Release the sql filed. If sql filed is not null then call sql.dispose() then set sql as
	 * null.
	 */
	public void releaseSQL();

	/**
	 * Check if sql field is valid.
	 * 
	 * @return true if sql is activated.
	 */
	public boolean isActive();

	/**
	 * Save disk file.
	 * 
	 * @param force
	 */
	public void save(boolean force);

	/**
	 * Returns the project that owns this statement.
	 */
	public IProjectModel getProjectModel();
}
