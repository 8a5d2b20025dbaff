package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2Cluster</b></em>'.
 * @model
 * @generated
 */
public interface DB2Cluster extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Members</b></em>' containment reference list.
	 * @generated
	 */
	EList getMembers();
} // DB2Cluster
