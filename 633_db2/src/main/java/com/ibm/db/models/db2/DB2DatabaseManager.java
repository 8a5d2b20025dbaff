package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>DB2DatabaseManager</b></em>'.
 * @model
 * @generated
 */
public interface DB2DatabaseManager extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Cluster</b></em>' containment reference.
	 * @generated
	 */
	DB2Cluster getCluster();

	/**
	 * Sets the value of the '{@link #getCluster() <em>Cluster</em>}' reference.
	 * @generated
	 */
	void setCluster(DB2Cluster value);
} // DB2DatabaseManager
