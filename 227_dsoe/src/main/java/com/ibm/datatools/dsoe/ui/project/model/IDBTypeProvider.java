package com.ibm.datatools.dsoe.ui.project.model;

import com.ibm.datatools.dsoe.common.da.DatabaseType;

/**
 * Implemented by IProjectModel and IVersion, which both report a database type.
 */
public interface IDBTypeProvider {

	/**
	 * Get the database type of the model.
	 * 
	 * @return
	 */
	public DatabaseType getDBType();
}
