package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.GrantStatement;

/**
 * A representation of the model object '<em><b>LuwGrantStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwGrantStatement extends GrantStatement {
	/**
	 * Returns the value of the '<em><b>ObjName</b></em>' containment reference.
	 * @generated
	 */
	LuwObjectNameElement getObjName();

	/**
	 * Sets the value of the '{@link #getObjName() <em>ObjName</em>}' reference.
	 * @generated
	 */
	void setObjName(LuwObjectNameElement value);
} // LuwGrantStatement
