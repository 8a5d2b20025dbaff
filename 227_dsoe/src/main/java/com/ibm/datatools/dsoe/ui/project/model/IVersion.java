package com.ibm.datatools.dsoe.ui.project.model;

import com.ibm.datatools.dsoe.common.input.SQL;

/**
 * A version is an implementation of INode. It is last node in project tree, it doesn't have
 * any subnodes. It corresponds to query model node in Project Explorer.
 * 
 * 
 */
public interface IVersion extends INode, IPreferenceProvider, IDBTypeProvider {

	/**
	 * Get SQL object if model's property is valid.
	 * 
	 * @return SQL object if model's property is valid.
	 */
	public SQL getSQL();

	/**
	 * Set the SQL object to current model.
	 * 
	 * @param sql
	 */
	public void setSQL(SQL sql);

	/**
	 * Reload.
	 */
	public void reload();

	/**
	 * Check the info loaded flag. So that we know EXPLAIN is done on this statement
	 * 
	 * @return true if the info is loaded.
	 */
	public boolean isInfoLoaded();

	/**
	 * Check if the current model is active.
	 * 
	 * @return true if the current model is active.
	 */
	public boolean isActive();

	/**
	 * Set the info loaded flag on. So that we know EXPLAIN is done on this statement
	 * 
	 * @param infoLoaded
	 */
	public void setInfoLoaded(boolean infoLoaded);

	/**
	 * Load the SQL info.
	 */
	public void loadSQLInfo();

	/**
	 * Release SQL object.
	 */
	public void releaseSQL();

	/**
	 * Get the parent node of current model.
	 * 
	 * @return the parent node of current model.
	 */
	public IStatement getParent();

	public void refresh();

	public boolean isFresh();
	
	/**
	 * Reports the flag last set through setSaved.
	 */
	public boolean isSaved();
	
	public void setSaved(boolean isSaved);
	
	/**
	 * Returns the statement group above this version's parent statement.
	 */
	public IStatementGroup getStatementGroup();
	
	public IProjectModel getProjectModel();
	
	/**
	 * Sets the flag that isActive reports.
	 */
	public void setActive(boolean active);
}
