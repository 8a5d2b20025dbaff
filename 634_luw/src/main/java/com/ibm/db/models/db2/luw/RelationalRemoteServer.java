package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A representation of the model object '<em><b>RelationalRemoteServer</b></em>'.
 * @model
 * @generated
 */
public interface RelationalRemoteServer extends RemoteServer {
	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * @generated
	 */
	Database getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(Database value);
} // RelationalRemoteServer
